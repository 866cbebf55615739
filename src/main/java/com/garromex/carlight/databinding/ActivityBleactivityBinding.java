/*
 * Binds the activity_bleactivity layout to sixteen typed views plus its LinearLayout root. inflate
 * builds the view tree and hands the root to bind. bind looks up each child by id in a fixed order
 * and builds the holder only when all sixteen are found; otherwise it throws, naming the first
 * absent id. The private constructor stores every view once in a final field, so callers read the
 * widgets from the returned binding instead of searching the tree.
 */
package com.garromex.carlight.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garromex.carlight.R;

public final class ActivityBleactivityBinding implements ViewBinding {
  /**
   * This is the root of the tree. bind casts whatever view it is given to LinearLayout, so a root
   * of another type fails with a ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final Button btDisconnect;

  @NonNull
  public final Button btSearch;

  @NonNull
  public final Button btToSend;

  @NonNull
  public final EditText etSendMsg;

  @NonNull
  public final LinearLayout llDataSendReceive;

  @NonNull
  public final LinearLayout llDeviceList;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ListView lvDevices;

  @NonNull
  public final ImageButton returnBtnBle;

  @NonNull
  public final LinearLayout returnLyn;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCurConState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceiveResult;

  @NonNull
  public final TextView tvSendResult;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private ActivityBleactivityBinding(@NonNull LinearLayout rootView, @NonNull Button btConnect,
      @NonNull Button btDisconnect, @NonNull Button btSearch, @NonNull Button btToSend,
      @NonNull EditText etSendMsg, @NonNull LinearLayout llDataSendReceive,
      @NonNull LinearLayout llDeviceList, @NonNull LinearLayout llSearch,
      @NonNull ListView lvDevices, @NonNull ImageButton returnBtnBle,
      @NonNull LinearLayout returnLyn, @NonNull TextView tvAddress,
      @NonNull TextView tvCurConState, @NonNull TextView tvName,
      @NonNull TextView tvReceiveResult, @NonNull TextView tvSendResult) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.btDisconnect = btDisconnect;
    this.btSearch = btSearch;
    this.btToSend = btToSend;
    this.etSendMsg = etSendMsg;
    this.llDataSendReceive = llDataSendReceive;
    this.llDeviceList = llDeviceList;
    this.llSearch = llSearch;
    this.lvDevices = lvDevices;
    this.returnBtnBle = returnBtnBle;
    this.returnLyn = returnLyn;
    this.tvAddress = tvAddress;
    this.tvCurConState = tvCurConState;
    this.tvName = tvName;
    this.tvReceiveResult = tvReceiveResult;
    this.tvSendResult = tvSendResult;
  }

  /**
   * Returns the root view stored by bind; repeated calls give the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityBleactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The branch below attaches instead, and with
    // attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_bleactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from activity_bleactivity, not only one made by inflate. It
   * searches the descendants of rootView, so a view from another layout fails at the first id it
   * lacks.
   */
  @NonNull
  public static ActivityBleactivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one jumps to the error below.
    int id;
    // The lookups run in field order, so when several views are absent the error names the
    // earliest. For example, with both bt_search and tv_name gone it reports bt_search and never
    // reaches tv_name.
    missingId: {
      id = R.id.bt_connect;
      Button btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      id = R.id.bt_disconnect;
      Button btDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btDisconnect == null) {
        break missingId;
      }

      id = R.id.bt_search;
      Button btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.bt_to_send;
      Button btToSend = ViewBindings.findChildViewById(rootView, id);
      if (btToSend == null) {
        break missingId;
      }

      id = R.id.et_send_msg;
      EditText etSendMsg = ViewBindings.findChildViewById(rootView, id);
      if (etSendMsg == null) {
        break missingId;
      }

      id = R.id.ll_data_send_receive;
      LinearLayout llDataSendReceive = ViewBindings.findChildViewById(rootView, id);
      if (llDataSendReceive == null) {
        break missingId;
      }

      id = R.id.ll_device_list;
      LinearLayout llDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceList == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lv_devices;
      ListView lvDevices = ViewBindings.findChildViewById(rootView, id);
      if (lvDevices == null) {
        break missingId;
      }

      id = R.id.return_Btn_Ble;
      ImageButton returnBtnBle = ViewBindings.findChildViewById(rootView, id);
      if (returnBtnBle == null) {
        break missingId;
      }

      id = R.id.return_lyn;
      LinearLayout returnLyn = ViewBindings.findChildViewById(rootView, id);
      if (returnLyn == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_cur_con_state;
      TextView tvCurConState = ViewBindings.findChildViewById(rootView, id);
      if (tvCurConState == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_receive_result;
      TextView tvReceiveResult = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveResult == null) {
        break missingId;
      }

      id = R.id.tv_send_result;
      TextView tvSendResult = ViewBindings.findChildViewById(rootView, id);
      if (tvSendResult == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast of rootView here is the
      // only check on its type.
      return new ActivityBleactivityBinding((LinearLayout) rootView, btConnect, btDisconnect,
          btSearch, btToSend, etSendMsg, llDataSendReceive, llDeviceList, llSearch, lvDevices,
          returnBtnBle, returnLyn, tvAddress, tvCurConState, tvName, tvReceiveResult,
          tvSendResult);
    }
    // id still holds the lookup that failed, so the message names it in full, e.g.
    // "com.garromex.carlight:id/bt_connect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
