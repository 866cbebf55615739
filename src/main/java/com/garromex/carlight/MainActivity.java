/*
 * Runs the home screen with a side drawer. A menu button opens the drawer from the left, and a
 * close button inside the navigation header closes it. Drawer items either start BLEActivity or
 * show a toast. A separate button opens AmbientActivity. initViews must run before initEvents,
 * because initEvents sets listeners on views that initViews looks up.
 */
package com.garromex.carlight;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.garromex.carlight.ambientlight.AmbientActivity;
import com.google.android.material.navigation.NavigationView;

public class MainActivity extends AppCompatActivity {


    //实例化组件
    private DrawerLayout mDrawerLayout;
    private NavigationView mNavigationView;
    private Button close_cb,fenwei_btn;
    private ImageButton img_menuBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //隐藏标题栏
        getSupportActionBar().hide();
        initViews();
        initEvents();
    }

    private void initViews() {
        mDrawerLayout = findViewById(R.id.drawerLayout);
        mNavigationView = findViewById(R.id.nav_view);
        // The header is inflated in code, so the close button has to be found inside headerView
        // rather than through the activity's findViewById.
        View headerView = mNavigationView.inflateHeaderView(R.layout.nav_drawer_header);
        //不调用不显示
        close_cb = headerView.findViewById(R.id.closebtn);
        //分区按钮
        fenwei_btn = findViewById(R.id.fenwei_btn);

        //菜单按钮
        img_menuBtn = findViewById(R.id.cebianBtn);
        // Set here, after the lookups above, because these listeners use img_menuBtn and close_cb.
        meunClick();
    }

    private void meunClick() {
        img_menuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        close_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
            }
        });
    }

    private void initEvents() {
        mNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // R's ids are not constants, so they are compared with if rather than switch.
                if (item.getItemId() == R.id.menu_info) {
                        Intent intent = new Intent(MainActivity.this, BLEActivity.class);
                        startActivity(intent);
                } else if (item.getItemId() == R.id.menu_about) {
                        Toast.makeText(MainActivity.this, "关于本机", Toast.LENGTH_SHORT).show();
                }
                // The drawer closes for every item, including ids that match neither branch.
                // Returning true marks the item as handled.
                mDrawerLayout.closeDrawers();
                return true;
            }
        });
        fenwei_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AmbientActivity.class);
                startActivity(intent);
            }
        });
    }


    private void initble() {

        }


}
