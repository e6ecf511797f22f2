package com.telveria.unlimitedwin.Activitys;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telveria.unlimitedwin.Adpaters.AdapterDownload;
import com.telveria.unlimitedwin.Adpaters.AdapterTrending;
import com.telveria.unlimitedwin.Adpaters.AdapterVideoList;
import com.telveria.unlimitedwin.Models.CreationModal;
import com.telveria.unlimitedwin.Models.VideoModal;
import com.telveria.unlimitedwin.R;
import com.telveria.unlimitedwin.Utils.ApiInterface;
import com.telveria.unlimitedwin.Utils.TrendingData;
import com.telveria.unlimitedwin.Utils.TrendingResponse;
import com.telveria.unlimitedwin.Widgets.Constant;
import com.telveria.unlimitedwin.Widgets.HttpHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The videos: one list and a bottom bar of three tabs. Trending pages through ApiInterface,
 * Videos fetches the category feed chosen in the spinner, Downloads lists the app's folder.
 */
public class ActBottomNavigation extends AppCompatActivity {

    private static final String TAG = "msg";
    private RecyclerView rvList;
    private Spinner spCategory;
    /**
     * The id of the tab button last pressed.
     */
    private int tab;
    private ApiInterface apiInterface;
    private AdapterTrending adapterTrending;
    private AdapterVideoList adapterVideoList;
    /**
     * The trending page to load next; isLastPage is set by the first empty page.
     */
    private int currentPage = 1;
    private boolean isLoading, isLastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bottom_navigation);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        rvList = findViewById(R.id.np_rvList);
        spCategory = findViewById(R.id.np_spCategory);

        apiInterface = new Retrofit.Builder()
                .baseUrl(Constant.TrendingApi)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiInterface.class);
        adapterTrending = new AdapterTrending(new ArrayList<TrendingData>(), this);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The end of the trending list is in sight: ask for the next page.
                if (tab == R.id.np_btnTrending && !isLoading && !isLastPage
                        && ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition()
                        >= adapterTrending.getItemCount() - 1) {
                    loadTrendingPage();
                }
            }
        });

        ArrayAdapter<CharSequence> categories = ArrayAdapter.createFromResource(this,
                R.array.video_categories, android.R.layout.simple_spinner_item);
        categories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spCategory.setAdapter(categories);
        spCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                loadCategory(categoryFeeds()[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        View.OnClickListener tabListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTab(view.getId());
            }
        };
        findViewById(R.id.np_btnTrending).setOnClickListener(tabListener);
        findViewById(R.id.np_btnVideos).setOnClickListener(tabListener);
        findViewById(R.id.np_btnDownloads).setOnClickListener(tabListener);

        showTab(R.id.np_btnTrending);
        loadTrendingPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Files may have been downloaded or deleted elsewhere, so the folder is read again.
        if (tab == R.id.np_btnDownloads) {
            showTab(tab);
        }
    }

    private void showTab(int tabId) {
        tab = tabId;
        spCategory.setVisibility(tabId == R.id.np_btnVideos ? View.VISIBLE : View.GONE);
        if (tabId == R.id.np_btnTrending) {
            rvList.setLayoutManager(new LinearLayoutManager(this));
            rvList.setAdapter(adapterTrending);
        } else if (tabId == R.id.np_btnVideos) {
            rvList.setLayoutManager(new LinearLayoutManager(this));
            rvList.setAdapter(adapterVideoList);
        } else {
            rvList.setLayoutManager(new GridLayoutManager(this, 2));
            rvList.setAdapter(new AdapterDownload(readDownloads(), this));
        }
    }

    /**
     * The files in the folder that ActVideoPlay downloads into.
     */
    private ArrayList<CreationModal> readDownloads() {
        ArrayList<CreationModal> creations = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                creations.add(new CreationModal(file.getAbsolutePath()));
            }
        }
        return creations;
    }

    /**
     * Loads currentPage. Pages after the first show the loading footer meanwhile. A failed call
     * leaves the list as it was; an empty page ends the paging.
     */
    private void loadTrendingPage() {
        isLoading = true;
        if (currentPage > 1) {
            adapterTrending.addLoadingFooter();
        }
        // On the JVM Retrofit calls back off the main thread, so the result is handed over to it.
        apiInterface.getTopRatedMovies(currentPage).enqueue(new Callback<TrendingResponse>() {
            @Override
            public void onResponse(Call<TrendingResponse> call, final Response<TrendingResponse> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TrendingResponse body = response.body();
                        onTrendingPage(body == null ? null : body.getResults());
                    }
                });
            }

            @Override
            public void onFailure(Call<TrendingResponse> call, Throwable t) {
                Log.e(TAG, "Trending page " + currentPage + " failed: " + t);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onTrendingPage(null);
                    }
                });
            }
        });
    }

    private void onTrendingPage(List<TrendingData> results) {
        if (currentPage > 1) {
            adapterTrending.removeLoadingFooter();
        }
        isLoading = false;
        if (results == null) {
            return;
        }
        if (results.isEmpty()) {
            isLastPage = true;
            return;
        }
        adapterTrending.addAll(results);
        currentPage++;
    }

    /**
     * The feeds of Widgets.Constant in the order of the video_categories array. They are read on
     * each call, since the fields can be pointed elsewhere.
     */
    private static String[] categoryFeeds() {
        return new String[]{Constant.AllVideo, Constant.EngVideo, Constant.PunjabiVideo, Constant.KannadVideo,
                Constant.GujVideo, Constant.TamilVideo, Constant.MorningVideo, Constant.NightVideo,
                Constant.BirthVideo, Constant.FestivalVideo, Constant.MahadevVideo};
    }

    /**
     * Fetches the feed off the main thread and shows it; a failed fetch or bad JSON shows an
     * empty list.
     */
    private void loadCategory(final String feedUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<VideoModal> videos = parseFeed(new HttpHandler().makeServiceCall(feedUrl));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapterVideoList = new AdapterVideoList(ActBottomNavigation.this, videos);
                        if (tab == R.id.np_btnVideos) {
                            rvList.setAdapter(adapterVideoList);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * A feed is a JSON array of objects with the keys that TrendingData reads.
     */
    private static List<VideoModal> parseFeed(String body) {
        List<VideoModal> videos = new ArrayList<>();
        try {
            TrendingData[] feed = new Gson().fromJson(body, TrendingData[].class);
            if (feed != null) {
                for (TrendingData video : feed) {
                    videos.add(new VideoModal(video.getTitle(), video.getVideopath(), video.getThumb()));
                }
            }
        } catch (JsonParseException e) {
            Log.e(TAG, "Bad feed: " + e.getMessage());
        }
        return videos;
    }
}
