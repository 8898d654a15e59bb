/*
 * Creates an ExoPlayer, attaches it to the layout's player view, loads the URI from the VIDEO_URL
 * extra and starts playback; onDestroy releases it.
 */
package com.dorraren.watchanimefree.activity;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.dorraren.watchanimefree.databinding.ActivityPlayerBinding;

/**
 * Plays the stream in the "VIDEO_URL" extra that SourcesAdapter passes.
 */
public class PlayerActivity extends AppCompatActivity {

    private ActivityPlayerBinding binding;
    private ExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        player = new ExoPlayer.Builder(this).build();
        binding.exoplayerView.setPlayer(player);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(getIntent().getStringExtra("VIDEO_URL"))));
        player.prepare();
        // Playback starts by itself as soon as prepare() has buffered enough.
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player's decoders and network use; the player cannot be reused after this.
        player.release();
    }
}
