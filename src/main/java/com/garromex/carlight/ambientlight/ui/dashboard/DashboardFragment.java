/*
 * Shows a color picker with a live preview. ColorPickerView reports an HSV array, which is
 * converted to a color and set as the background of an ImageView. On view creation it also writes
 * a density-based pixel value into the shared config.color_k.
 */
package com.garromex.carlight.ambientlight.ui.dashboard;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garromex.carlight.commom.config;
import com.garromex.carlight.control.ColorPickerView;
import com.garromex.carlight.databinding.FragmentDashboardBinding;

public class DashboardFragment extends Fragment {

    private FragmentDashboardBinding binding;

    //实例化组件
    ColorPickerView coloepick;
    ImageView imgview;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        DashboardViewModel dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);

        //像素获取
        config.color_k = (int) (getResources().getDisplayMetrics().density * 160.0f + 0.5f);


        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Both views come from the binding, so initViews must run after inflate.
        coloepick = binding.colorPickerView1;
        imgview = binding.imgview1;

        initViews();

        return root;
    }

    private void initViews() {
        coloepick.setOnColorChangedListener(new ColorPickerView.OnColorChangedListener() {
                           @Override
                           public void onColorChange(float[] hsv) {
                               // HSVToColor gives an opaque color, so the preview has no
                               // transparency.
                               imgview.setBackgroundColor(Color.HSVToColor(hsv));
                           }
                       });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding stops the fragment from holding the old view tree after its view is
        // destroyed.
        binding = null;
    }
}
