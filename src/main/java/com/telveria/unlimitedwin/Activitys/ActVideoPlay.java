/*
 * Plays one video passed in by intent and credits the user with points once a 15-second countdown,
 * started when the player is ready, has run out. The video can also be downloaded to a folder
 * named after the app and, once there, shared. The countdown's state is shared by pauseVideo,
 * resumeVideo, onBackPressed, onDestroy and the exit dialog through isRunning, isCountdownPaused,
 * millisLeft and the countdown label. The label's text "Done!" marks that the credit was given.
 * Stopping the screen or pressing back pauses the countdown, and resuming starts a new timer for
 * the time left.
 */
package com.telveria.unlimitedwin.Activitys;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.telveria.unlimitedwin.CAppPreferenceSettings;
import com.telveria.unlimitedwin.R;
import com.telveria.unlimitedwin.Widgets.Pref;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class ActVideoPlay extends AppCompatActivity {

    /**
     * Set to this in onCreate, so the anonymous listeners can reach the activity for toasts,
     * resources and intents.
     */
    public Activity activity;
    /**
     * Set true on the countdown's first tick and never reset, so a later cancel only happens once
     * a timer has actually ticked.
     */
    public boolean isRunning;
    /**
     * Row holding the download bar and percentage, shown only while PRDownloader is transferring.
     */
    public LinearLayout llDownloadProgress;
    public ProgressBar pbCount, pbDownload;
    /**
     * Row holding the countdown text and bar, shown when the player is prepared and hidden in
     * onFinish once the credit is given.
     */
    public RelativeLayout rlTimeCount;

    public TextView tvPercentage, tvTimeCount,tvPointVideoPlay;
    public VideoView videoView;
    CAppPreferenceSettings RPreferenceSettings;
    CardView llVideoPlayer;
    public CountDownTimer countDownTimer;
    // The wait still left, kept while the countdown is paused with the video.
    public long millisLeft;
    /**
     * Set by pauseVideo and cleared by resumeVideo, so neither one acts twice in a row.
     */
    public boolean isCountdownPaused;
    /**
     * Kept so onRestart can tell whether the exit dialog is still open and hold playback until it
     * is answered.
     */
    private Dialog exitDialog;
    public String videoUrl,videoName,videoExtension;
    private Dialog dialog;
    private String thumbUrl;
    ImageView ivWhatsapp,ivFacebook,ivInstagram,ivMore;
    /**
     * Its parent view is the row that gets hidden or shown, not the icon itself.
     */
    public ImageView llDownload;
    private GridLayoutManager gridLayoutManager;
    public String subject = "Watch Video Daily Earn";
    public String text = "Earn Money Online  (1 Video - RS.30) :- India's Number #01 Pay App  which gives you the highest amount of money, just watching video And get Rupee (1 Video - Rs.30). Download the app now from below link...\n" +
            "https://play.google.com/store/apps/details?id=com.telveria.unlimitedwin";

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Installs a VM policy with no checks, so the file Uris that the share buttons put into
        // intents are not flagged by the platform's file-Uri exposure check.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        RPreferenceSettings = new CAppPreferenceSettings(getApplicationContext());
        activity = this;
        // Spaces in the URLs are encoded as %20; name and extension come from the raw URL
        String rawVideoUrl = getIntent().getStringExtra("videoUrl");
        videoUrl = rawVideoUrl.replaceAll(" ", "%20");
        thumbUrl = getIntent().getStringExtra("thumbUrl").replaceAll(" ", "%20");

        videoName = Pref.getVideoNameFromUrl(rawVideoUrl);
        videoExtension = Pref.getExtensionFromUrl(rawVideoUrl);

        Toolbar toolbar = findViewById(R.id.np_toolbar);
        TextView tvTitle = findViewById(R.id.np_tvTitle);
        TextView tvTitleVideo = findViewById(R.id.np_txt_videotitle);
        tvPointVideoPlay = toolbar.findViewById(R.id.np_txtpointvidplay);
        tvTitle.setText(videoName);
        tvTitleVideo.setText(videoName);
        tvPointVideoPlay.setText(""+Pref.getPoints());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ActVideoPlay.this.onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.tvView)).setText((new Random().nextInt((500 - 150) + 1) + 150) + "K Views");
        ((TextView) findViewById(R.id.tvLike)).setText(String.valueOf(new Random().nextInt((90 - 20) + 1) + 20));
        ((TextView) findViewById(R.id.np_tvDownload)).setText((new Random().nextInt((120 - 20) + 1) + 20) + "k");
        llVideoPlayer = findViewById(R.id.np_linvideoplayer);
        videoView = findViewById(R.id.np_videoView);
        rlTimeCount = findViewById(R.id.np_rlTimeCount);
        pbCount = findViewById(R.id.np_progresscount);
        tvTimeCount = findViewById(R.id.np_tvtimecount);
        llDownload = findViewById(R.id.np_Download);
        ivWhatsapp = findViewById(R.id.np_whatsapp);
        ivFacebook = findViewById(R.id.np_facebook);
        ivInstagram = findViewById(R.id.np_Instagram);
        ivMore = findViewById(R.id.np_More);
        llDownloadProgress = findViewById(R.id.np_lindownloadprogress);
        pbDownload = findViewById(R.id.np_pbDownload);
        tvPercentage = findViewById(R.id.tvPercentage);

        // Resets the player before any source is set, so it holds no earlier state.
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        videoView.reset();
        // The view does not release its player on detach; release happens in the exit dialog
        // and in onDestroy instead.
        videoView.setReleaseOnDetachFromWindow(false);
        // The thumbnail shows while the stream loads; playback only begins in onPrepared.
        videoView.setPreviewImage(Uri.parse(thumbUrl));
        videoView.setVideoURI(Uri.parse(videoUrl));
        // 15 000 ms total with a tick each second. For example, a tick at 14 500 ms gives 0
        // minutes and 14 seconds, so the label reads "Wait 00:14 ..." and the bar is at 14 of the
        // max of 15 set in onPrepared.
        countDownTimer = new CountDownTimer(15000, 1000) {
            public void onTick(long millisUntilFinished) {
                String message = "Wait " + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))) + " Minute for Get Credit Point";
                ActVideoPlay.this.tvTimeCount.setText(message);
                ActVideoPlay.this.pbCount.setProgress((int) (millisUntilFinished / 1000));
                ActVideoPlay.this.isRunning = true;
                // Stored on each tick, so pauseVideo can later restart the countdown from this
                // point.
                ActVideoPlay.this.millisLeft = millisUntilFinished;
            }

            // Gives the credit: the stored video count string is parsed and increased by one (for
            // example "4" becomes "5"), VIDEO_POINT is added to the points, and the toolbar total
            // is refreshed. Setting the label to "Done!" is what pauseVideo and onBackPressed
            // check.
            public void onFinish() {
                ActVideoPlay.this.tvTimeCount.setText("Done!");
                ActVideoPlay.this.pbCount.setProgress(0);
                int actualcount = Integer.parseInt(Pref.getVideoCount()) + 1;
                Pref.addPoint(Integer.parseInt(Pref.VIDEO_POINT));
                Pref.editorString("videoCount", String.valueOf(actualcount));
                ActVideoPlay.this.tvPointVideoPlay.setText(""+Pref.getPoints());
                ActVideoPlay.this.rlTimeCount.setVisibility(View.GONE);
                Toast.makeText(ActVideoPlay.this.activity, Pref.VIDEO_POINT + " Rs credited to your wallet", Toast.LENGTH_SHORT).show();
            }
        };
        // The countdown starts only once the video is ready to play, so buffering time does not
        // count toward the wait.
        videoView.setOnPreparedListener(new OnPreparedListener() {
            public void onPrepared() {
                ActVideoPlay.this.videoView.start();
                ActVideoPlay.this.rlTimeCount.setVisibility(View.VISIBLE);
                Drawable drawable = ActVideoPlay.this.activity.getResources().getDrawable(R.drawable.ic_download_progress);
                ActVideoPlay.this.pbCount.setProgress(0);
                ActVideoPlay.this.pbCount.setSecondaryProgress(100);
                // The max is 15 so that the seconds left, which onTick writes, fill the bar
                // directly.
                ActVideoPlay.this.pbCount.setMax(15);
                ActVideoPlay.this.pbCount.setProgressDrawable(drawable);
                ActVideoPlay.this.countDownTimer.start();
            }
        });

        // The download folder is the external storage root plus the app name, the same place
        // downloadFile writes to. It is created here if it is missing.
        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = getResources().getString(R.string.app_name);
        final File dir = new File(sdCard + "/" + path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The download row is hidden when a file with this name and extension is already in the
        // folder.
        if (new File(dir + "/" + this.videoName + this.videoExtension).exists()) {
            ((View) llDownload.getParent()).setVisibility(View.GONE);
        } else {
            ((View) llDownload.getParent()).setVisibility(View.VISIBLE);
        }

        llDownload.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Toast.makeText(ActVideoPlay.this, "Downloading started", Toast.LENGTH_SHORT).show();
                downloadFile(ActVideoPlay.this.videoUrl, ActVideoPlay.this.videoName + ActVideoPlay.this.videoExtension);
            }
        });
        String myfolder = dir + "/";
        // The share buttons check this exact path, so they work only after the download has
        // finished writing it.
        final String localVideoPath = myfolder + videoName + videoExtension;
        ivWhatsapp.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File file = new File(localVideoPath);
                if (file.exists()) {
                    // Shares only when the given package is installed, through a chooser limited
                    // to that package. Otherwise it shows an error toast, and if there is no file
                    // it asks for a download first.
                    if (isPackageExisted("com.whatsapp")) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setPackage("com.whatsapp");
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(localVideoPath)));
                        ActVideoPlay.this.startActivity(Intent.createChooser(shareIntent, "Share Video!"));
                        return;
                    }
                    Toasty.error(ActVideoPlay.this.activity, "Please install Whatsapp.", Toast.LENGTH_SHORT, true).show();
                    return;
                }
                Toast.makeText(ActVideoPlay.this, "First Download Video", Toast.LENGTH_SHORT).show();
            }
        });
        ivFacebook.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File file = new File(localVideoPath);
                if (file.exists()) {
                    // Starts the named package directly, without a chooser, and adds the subject
                    // and promo text along with the video stream.
                    if (isPackageExisted("com.facebook.katana")) {
                        Uri imageUri = Uri.fromFile(new File(localVideoPath));
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.setPackage("com.facebook.katana");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, ActVideoPlay.this.subject);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, ActVideoPlay.this.text);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        ActVideoPlay.this.activity.startActivity(shareIntent);
                        return;
                    }
                    Toasty.error(ActVideoPlay.this.activity, "Please install Facebook.", Toast.LENGTH_SHORT, true).show();
                    return;
                }
                Toast.makeText(ActVideoPlay.this, "First Download Video", Toast.LENGTH_SHORT).show();
            }
        });
        ivInstagram.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File file = new File(localVideoPath);
                if (file.exists()) {
                    // Same flow as the previous button, aimed at another package.
                    if (isPackageExisted("com.instagram.android")) {
                        Uri imageUri = Uri.fromFile(new File(localVideoPath));
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.setPackage("com.instagram.android");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, ActVideoPlay.this.subject);
                        shareIntent.putExtra(Intent.EXTRA_TEXT, ActVideoPlay.this.text);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        ActVideoPlay.this.activity.startActivity(shareIntent);
                        return;
                    }
                    Toasty.error(ActVideoPlay.this.activity, "Please install Instagram.", Toast.LENGTH_SHORT, true).show();
                    return;
                }
                Toast.makeText(ActVideoPlay.this, "First Download Video", Toast.LENGTH_SHORT).show();
            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                File file = new File(localVideoPath);
                if (file.exists()) {
                    Uri imageUri = Uri.fromFile(new File(localVideoPath));
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, ActVideoPlay.this.subject);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, ActVideoPlay.this.text);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    ActVideoPlay.this.activity.startActivity(Intent.createChooser(shareIntent, "Share Video"));
                    return;
                }
                Toast.makeText(ActVideoPlay.this, "First Download Video", Toast.LENGTH_SHORT).show();
            }
        });

        this.gridLayoutManager = new GridLayoutManager(this.activity, 8);
        this.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                return position % 7 == 6 ? 8 : 4;
            }
        });


    }

    /**
     * Builds a progress dialog sized to the full display. Because it is not cancelable, back
     * presses and outside touches do not close it; it is kept in the dialog field.
     */
    public void showDialogforshow() {
        this.dialog = new Dialog(this);
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.dialog.setCancelable(false);
        this.dialog.getWindow().setLayout(displayMetrics.widthPixels, displayMetrics.heightPixels);
        this.dialog.setContentView(R.layout.dialog_progress);
        this.dialog.show();
    }

    /**
     * Starts the download of downloadUrl under fileName and drives the download progress
     * views through the listener callbacks.
     */
    public void downloadFile(final String downloadUrl, String fileName) {
        try {
            // Two transfers of the same URL begin here: this request is queued with the system
            // DownloadManager, which shows its own notification and downloads-list entry, and the
            // PRDownloader call below, which alone drives this screen's views.
            DownloadManager downloadmanager = (DownloadManager) this.activity.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setVisibleInDownloadsUi(true);
            downloadmanager.enqueue(request);
            String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
            String path = getResources().getString(R.string.app_name);
            // PRDownloader writes fileName into the app-name folder under external storage, the
            // same path the share buttons and the check in onCreate use.
            PRDownloader.download(downloadUrl, new File(sdCard + "/" + path).getAbsolutePath(), fileName).build().setOnStartOrResumeListener(new OnStartOrResumeListener() {
                public void onStartOrResume() {
                    // The download button is hidden and the progress row shown while the download
                    // runs.
                    ((View) ActVideoPlay.this.llDownload.getParent()).setVisibility(View.GONE);
                    ActVideoPlay.this.llDownloadProgress.setVisibility(View.VISIBLE);
                    Drawable drawable = ActVideoPlay.this.activity.getResources().getDrawable(R.drawable.ic_dprogress);
                    ActVideoPlay.this.pbDownload.setProgress(0);
                    ActVideoPlay.this.pbDownload.setSecondaryProgress(100);
                    ActVideoPlay.this.pbDownload.setMax(100);
                    ActVideoPlay.this.pbDownload.setProgressDrawable(drawable);
                }
            }).setOnPauseListener(new OnPauseListener() {
                public void onPause() {
                }
            }).setOnCancelListener(new OnCancelListener() {
                public void onCancel() {
                }
            }).setOnProgressListener(new OnProgressListener() {
                public void onProgress(Progress progress) {
                    // Multiplies before dividing so that integer division keeps the whole percent.
                    // For example, 2 500 000 of 10 000 000 bytes gives 250 000 000 / 10 000 000 =
                    // 25.
                    int progressPercent = (int) ((progress.currentBytes * 100) / progress.totalBytes);
                    ActVideoPlay.this.pbDownload.setProgress(progressPercent);
                    ActVideoPlay.this.tvPercentage.setText(progressPercent + "%");
                }
            }).start(new OnDownloadListener() {
                // Only the progress row is hidden; the download row stays hidden, because the file
                // now exists.
                public void onDownloadComplete() {
                    ActVideoPlay.this.llDownloadProgress.setVisibility(View.GONE);
                    Toasty.success(ActVideoPlay.this.activity.getApplicationContext(), "Download Completed.", Toast.LENGTH_SHORT, true).show();
                }

                public void onError(com.downloader.Error error) {
                    // The button comes back so the download can be tried again.
                    ActVideoPlay.this.llDownloadProgress.setVisibility(View.GONE);
                    ((View) ActVideoPlay.this.llDownload.getParent()).setVisibility(View.VISIBLE);
                    Toasty.error(ActVideoPlay.this.activity, "Download Failed.", Toast.LENGTH_SHORT, true).show();
                }
            });
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * onStop is called both when another screen covers this one and when the app goes to the
     * background.
     */
    public void onStop() {
        super.onStop();
        // Pauses playback, and the credit countdown with it, when the screen is no longer visible.
        pauseVideo();
    }

    public void onRestart() {
        super.onRestart();
        // Plays on where onStop paused, unless the exit dialog still waits for an answer.
        if (this.exitDialog == null || !this.exitDialog.isShowing()) {
            resumeVideo();
        }
    }

    /**
     * Pauses the video and, while the credit is still to come, its countdown.
     */
    public void pauseVideo() {
        this.videoView.pause();
        // The countdown is cancelled only when it has ticked at least once, is not already paused
        // and has not reached "Done!". Before the first tick, only the video pauses.
        if (this.isRunning && !this.isCountdownPaused && !"Done!".equals(this.tvTimeCount.getText().toString())) {
            this.countDownTimer.cancel();
            this.isCountdownPaused = true;
        }
    }

    /**
     * Plays on after pauseVideo stopped the countdown, which then counts down the wait still left.
     */
    public void resumeVideo() {
        // When the countdown was not paused, nothing restarts here, and that includes the video.
        if (this.isCountdownPaused) {
            this.isCountdownPaused = false;
            this.videoView.start();
            // The new timer forwards its ticks and finish to the old one, so the same label, bar,
            // millisLeft and credit code keep running. For example, pausing with 9 000 ms left
            // gives a 9 s timer whose finish credits the points. Repeated pauses chain these
            // timers.
            final CountDownTimer paused = this.countDownTimer;
            this.countDownTimer = new CountDownTimer(this.millisLeft, 1000) {
                public void onTick(long millisUntilFinished) {
                    paused.onTick(millisUntilFinished);
                }

                public void onFinish() {
                    paused.onFinish();
                }
            }.start();
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    /**
     * The back key always pauses first. While the credit is still pending, it shows the exit
     * dialog instead of leaving.
     */
    public void onBackPressed() {
        pauseVideo();
        if (!"Done!".equals(this.tvTimeCount.getText().toString())) {
            onExitDialog();
            return;
        }
        // Cancels a running countdown before leaving; ActBottomNavigation below is started again,
        // and this activity closed with the rest above it.
        if (this.isRunning) {
            this.countDownTimer.cancel();
        }
        // The back key does not call the default handling, so leaving depends on this intent.
        startActivity(new Intent(this, ActBottomNavigation.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    public void onDestroy() {
        super.onDestroy();
        // A timer that never ticked is left alone here.
        if (this.isRunning) {
            this.countDownTimer.cancel();
        }
        // The view keeps its player on detach, so it is released here on every way out.
        this.videoView.release();
    }

    /**
     * Shows the continue-or-leave dialog. Any exception from building it is only printed, and back
     * then does nothing more.
     */
    public void onExitDialog() {
        try {
            final Dialog myDialog = new Dialog(this);
            myDialog.setContentView(R.layout.dial_resumevideo);
            myDialog.show();
            // Stored before the buttons are wired, so onRestart sees the open dialog even if the
            // user leaves the app with it showing.
            this.exitDialog = myDialog;
            final TextView btnCancel = myDialog.findViewById(R.id.np_btnContinue);
            final TextView btnExit = myDialog.findViewById(R.id.np_btnclosevideo);
            // Continue dismisses the dialog and plays on with the countdown that back paused.
            btnCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Pref.bounceClick(btnCancel);
                    myDialog.dismiss();
                    resumeVideo();
                }
            });
            btnExit.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Pref.bounceClick(btnExit);
                    // Leaving gives up the pending credit. The player is released and the timer
                    // cancelled before finish, so no late onFinish gives a credit.
                    ActVideoPlay.this.videoView.release();
                    myDialog.dismiss();
                    if (ActVideoPlay.this.isRunning) {
                        ActVideoPlay.this.countDownTimer.cancel();
                    }
                    ActVideoPlay.this.finish();
                    ActVideoPlay.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Looks the package up with no flags. The lookup throws NameNotFoundException when the package
     * is not installed, which is turned into false.
     */
    public boolean isPackageExisted(String targetPackage) {
        try {
            getPackageManager().getPackageInfo(targetPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
