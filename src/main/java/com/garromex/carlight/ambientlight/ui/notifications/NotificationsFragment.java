/*
 * Shows a seek-bar color picker, a result view and three preset buttons. Every color the picker
 * reports through its change listener is painted onto the result view. Each button pushes a fixed
 * HTML-style RGB string into the picker. initview depends on onCreateView having first taken the
 * picker, the view and the buttons from the binding.
 */
package com.garromex.carlight.ambientlight.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garromex.carlight.control.SeekBarColorPicker;
import com.garromex.carlight.databinding.FragmentNotificationsBinding;

public class NotificationsFragment extends Fragment {

    private FragmentNotificationsBinding binding;
    private SeekBarColorPicker mSeekBarColorPicker;
    View mview;
    Button Rbtn,Gbtn,Bbtn;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        NotificationsViewModel notificationsViewModel =
                new ViewModelProvider(this).get(NotificationsViewModel.class);

        binding = FragmentNotificationsBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        mSeekBarColorPicker = binding.mSeekBarColorPicker;
        mview= binding.mViewResult;
        Rbtn=binding.btRed;
        Gbtn=binding.btGreen;
        Bbtn=binding.btblue;
        initview();
        return root;
    }
    void initview(){
        // The listener also receives the color as a string, which is ignored here; only the int
        // color is applied to the result view.
        mSeekBarColorPicker.setSeekBarColorPickerChangeListener(new SeekBarColorPicker.SeekBarColorPickerChangeListener() {
            @Override
            public void onProgressChange(SeekBarColorPicker seekBarColorPicker, int color, String colorstr) {
                mview.setBackgroundColor(color);
            }
        });

        // The three buttons differ only in the color string they pass, and none of them changes
        // the result view directly.
        Rbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSeekBarColorPicker.setColorByhtmlRGB("#ff4444");
            }
        });
        Gbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSeekBarColorPicker.setColorByhtmlRGB("#98CB00");
            }
        });
        Bbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSeekBarColorPicker.setColorByhtmlRGB("#01DDFF");
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding does not hold the destroyed view hierarchy.
        binding = null;
    }
}
