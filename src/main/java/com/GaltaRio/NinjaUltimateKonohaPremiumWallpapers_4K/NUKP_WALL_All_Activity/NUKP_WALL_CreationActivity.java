/*
 * Shows the files in ApiClient.wallpaperFolder as a three-column grid, each loaded by Glide from
 * its path. Tapping one opens the preview screen with the path as the "preview" extra. The folder
 * is listed once, in onCreate, so files saved while this screen is open appear only when it is
 * created again.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.R;
import com.bumptech.glide.Glide;

import java.io.File;

import base.BaseActivity;
import utils.ApiClient;

/**
 * The wallpapers saved so far; a tap opens one in the preview.
 */
public class NUKP_WALL_CreationActivity extends BaseActivity {
    public File[] files;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.kanoha_gif_activity_images);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((TextView) findViewById(R.id.txt_title)).setText(R.string.tile_creation);
        // listFiles returns null when the folder does not exist or cannot be read, and
        // File.listFiles promises no particular order.
        files = ApiClient.wallpaperFolder(this).listFiles();
        if (files == null || files.length == 0) {
            // A null listing is replaced by an empty array, so the adapter's getItemCount returns
            // 0 instead of failing on files.length.
            files = new File[0];
            ((TextView) findViewById(R.id.tv_empty)).setText(R.string.no_creation);
            findViewById(R.id.btn_empty_try).setVisibility(View.GONE);
            findViewById(R.id.ll_empty).setVisibility(View.VISIBLE);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter reads the files field directly, so it always binds the array chosen above.
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return files.length;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.kanoha_item_wallpaper, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The path is captured at bind time, so the click listener opens the file bound to
                // this row even after the holder is recycled and bound again.
                String path = files[position].getPath();
                Glide.with(NUKP_WALL_CreationActivity.this).load(path).into(holder.itemView.findViewById(R.id.item_image));
                holder.itemView.setOnClickListener(view -> startActivity(new Intent(NUKP_WALL_CreationActivity.this, NUKP_WALL_PreviewActivity.class).putExtra("preview", path)));
            }
        });
        // Back finishes at once, without an exit ad.
        findViewById(R.id.back_).setOnClickListener(view -> finish());
    }
}
