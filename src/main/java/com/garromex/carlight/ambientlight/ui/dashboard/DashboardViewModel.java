/*
 * Holds one fixed text value in a MutableLiveData that is set when the model is built. getText
 * returns it typed as LiveData, so callers can observe it but not change it.
 */
package com.garromex.carlight.ambientlight.ui.dashboard;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    private final MutableLiveData<String> mText;

    public DashboardViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
