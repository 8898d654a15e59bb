package com.dorraren.watchanimefree.view;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.BottomSheetNoptvBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class NoptvPlayer extends BottomSheetDialog {

    private BottomSheetNoptvBinding binding;

    //constructor
    public NoptvPlayer(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // The layout is inflated from the dialog's own context and set as content before any view
        // in the binding is used.
        binding = BottomSheetNoptvBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.noptvTitle.setText(Constant.namePlayer);
        binding.noptvDec.setText(Constant.decPlayer);

        binding.noptvClose.setOnClickListener(v -> {
            dismiss();
        });

        binding.noptvDownload.setOnClickListener(v -> {
            Uri uri = Uri.parse("market://details?id=" + Constant.packagenamePlayer);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // These flags keep the store page off this app's back stack and open it as a separate
            // task and document.
            goToMarket.addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            try {
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                context.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(Constant.urlPlayer)));
            }
        });




    }

}
