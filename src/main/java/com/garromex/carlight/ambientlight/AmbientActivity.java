/*
 * Hosts three bottom-navigation screens. The BottomNavigationView in the binding is tied to the
 * NavController of the fragment host, so tapping an item switches to the matching destination. A
 * return button starts MainActivity.
 */
package com.garromex.carlight.ambientlight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.garromex.carlight.MainActivity;
import com.garromex.carlight.R;
import com.garromex.carlight.databinding.ActivityAmbientBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class AmbientActivity extends AppCompatActivity {
    private ActivityAmbientBinding binding;

    //实例化组件
    ImageButton imgBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAmbientBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        //隐藏标题栏
        getSupportActionBar().hide();

        BottomNavigationView navView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.navigation_home, R.id.navigation_dashboard, R.id.navigation_notifications)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment_activity_ambient);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        // This makes bottom-bar taps navigate and keeps the selected item in step with the current
        // destination.
        NavigationUI.setupWithNavController(binding.navView, navController);
        initViews();
    }

    private void initViews() {
        imgBtn = findViewById(R.id.return_Btn);
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with a plain intent and does not finish this activity.
                Intent intent = new Intent(AmbientActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });
    }
}
