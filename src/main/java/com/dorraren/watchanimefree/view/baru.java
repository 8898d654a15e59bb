/*
 * Bottom sheet that shows a title and description taken from Constant, with buttons to close it or
 * to open Constant.linkBaru through a view intent. Unlike the player sheet, no fallback link is
 * tried, so an ActivityNotFoundException from startActivity is not caught here.
 */
package com.dorraren.watchanimefree.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.BottomSheetPindahBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class baru extends BottomSheetDialog {

    private BottomSheetPindahBinding binding;

    //constructor
    public baru(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        binding = BottomSheetPindahBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.baruJudul.setText(Constant.judulBaru);
        binding.baruDes.setText(Constant.desBaru);

        binding.noptvClose.setOnClickListener(v -> {
            dismiss();
        });

        binding.noptvDownload.setOnClickListener(v -> {
            Uri uri = Uri.parse(Constant.linkBaru);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // Same flags as the player sheet: the opened page stays off this app's back stack and
            // runs as its own task and document.
            goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            context.startActivity(goToMarket);
        });




    }

}
