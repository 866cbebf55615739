/*
 * Builds the home screen. It inflates the layout through view binding and stores a density-derived
 * pixel size in shared config. It then wires the color picker so each picked color paints the
 * preview image's background. The binding is valid only between onCreateView and onDestroyView.
 */
package com.garromex.carlight.ambientlight.ui.home;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garromex.carlight.commom.config;
import com.garromex.carlight.databinding.FragmentHomeBinding;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    ColorPickerView coloepick;

    ImageView imgview;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        HomeViewModel homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Converts 160 dp to pixels, rounded to the nearest pixel: at density 2.0 this gives
        // 320.5, which is cast to 320.
        config.color_k = (int) (160 * dm.density + 0.5F);
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        coloepick=binding.colorPickerView;


        imgview=binding.imgview;
        initview();
        return root;
    }
    void initview(){
        coloepick.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
               imgview.setBackgroundColor(color);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view tree is not kept alive while the fragment object
        // lives on.
        binding = null;
    }
}
