#!/usr/bin/env bash
# Runs inside the Maven build (exec-maven-plugin, phase generate-sources).
#  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
#  2. copies their classes.jar (+ libs/*.jar) contents into target/classes (main AARs)
#     or target/test-classes (test-only AARs, e.g. androidx.test:monitor),
#  3. runs Debian's aapt (v1) on src/main/res + every AAR's res -> R.java + resource apk,
#  4. writes com/android/tools/test_config.properties for Robolectric.
# Needs: apt-get install -y aapt android-framework-res
set -euo pipefail

BASE=$1          # ${project.basedir}
TARGET=$2        # ${project.build.directory}
JAR=$3           # ${java.home}/bin/jar (no unzip needed on the machine)
APP_PACKAGE=com.telveria.unlimitedwin
# R classes that must not be generated (hand-written in src/main/java, ids pinned in res/values/public.xml)
SKIP_R_PACKAGES=" androidx.cardview "
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v "$AAPT" >/dev/null || { echo "build-res.sh: '$AAPT' not found; run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "build-res.sh: $FRAMEWORK_RES missing; run: apt-get install -y android-framework-res" >&2; exit 1; }

AAR_DIR=$TARGET/aar
GEN=$TARGET/generated-sources/aapt
RES_APK=$TARGET/aapt/resources.ap_
mkdir -p "$AAR_DIR" "$GEN" "$TARGET/aapt" "$TARGET/classes" "$TARGET/test-classes"

# unpack <list file> <classes output dir>; prints one unpacked dir per line, in Maven's order
unpack() {
  local list=$1 out=$2 aar name dir j
  [ -s "$list" ] || return 0
  { tr ":" "\n" < "$list"; echo; } | while read -r aar; do
    [ -n "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$AAR_DIR/$name
    if [ ! -f "$dir/.unpacked" ] || [ "$aar" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      (cd "$dir" && "$JAR" xf "$aar")
      # aapt v1 does not know the short <id name="x"/> tag of newer AARs (savedstate >= 1.1, activity >= 1.5)
      if [ -d "$dir/res" ]; then
        { grep -rl '<id ' "$dir/res" || true; } | xargs -r sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g'
      fi
      touch "$dir/.unpacked"
    fi
    if [ ! -f "$out/.aar-stamps/$name" ] || [ "$dir/.unpacked" -nt "$out/.aar-stamps/$name" ]; then
      for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$out" && "$JAR" xf "$j"); fi
      done
      rm -f "$out/META-INF/MANIFEST.MF"
      mkdir -p "$out/.aar-stamps"; touch "$out/.aar-stamps/$name"
    fi
    echo "$dir"
  done
}

MAIN_DIRS=$(unpack "$AAR_DIR/main-aars.txt" "$TARGET/classes")
unpack "$AAR_DIR/test-aars.txt" "$TARGET/test-classes" >/dev/null

# -S order = precedence (first wins): app res, then AARs in Maven's dependency order
RES_ARGS=(-S "$BASE/src/main/res")
EXTRA=()
for dir in $MAIN_DIRS; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    case "$SKIP_R_PACKAGES" in *" $pkg "*) continue;; esac
    [ "$pkg" = "$APP_PACKAGE" ] || EXTRA+=("$pkg")
  fi
done
EXTRA_PACKAGES=$(IFS=:; echo "${EXTRA[*]}")

rm -rf "$GEN"; mkdir -p "$GEN"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" \
  --extra-packages "$EXTRA_PACKAGES" \
  -J "$GEN" \
  -F "$RES_APK"
{ set +x; } 2>/dev/null

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$RES_APK
android_custom_package=$APP_PACKAGE
PROPS
