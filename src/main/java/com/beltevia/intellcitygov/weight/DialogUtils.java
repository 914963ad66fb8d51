/*
 * Shows a dialog that lists server base URLs and saves the tapped one under the SPUtils key
 * "host", which Utils.getUserInfoJson reads back.
 */
package com.beltevia.intellcitygov.weight;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.blankj.utilcode.util.SPUtils;
import com.beltevia.intellcitygov.R;

import java.util.ArrayList;

public class DialogUtils {
    public static DialogUtils dialogUtils;

    /**
     * Creates the single instance on the first call, locking only while it is still null.
     */
    public static DialogUtils getInstance() {
        if (dialogUtils == null) {
            synchronized (DialogUtils.class) {
                if (dialogUtils == null) {
                    dialogUtils = new DialogUtils();
                }
            }
        }
        return dialogUtils;
    }

    public void showServiceDialog(Activity activity) {
        //填充对话框的布局
        View view = LayoutInflater.from(activity).inflate(R.layout.switch_service_layout, null);
        ListView listView = view.findViewById(R.id.listview);
        //初始化Dialog
        final Dialog dialog = new Dialog(activity, R.style.dialog_style);
        dialog.setContentView(view);

        // The list is shown in this order, so the index from a click maps straight back into it.
        final ArrayList<String> hosts = new ArrayList<>();
        hosts.add("https://smartcity.example/");
        hosts.add("http://192.168.6.14:8888/");
        hosts.add("http://203.0.113.10:18888/");
        hosts.add("http://192.168.6.8:8888/");
        hosts.add("http://192.168.6.11:8888/");

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, hosts);

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String host = hosts.get(i);
                // getUserInfoJson reads this key on each call, so the choice applies from its next
                // call.
                SPUtils.getInstance().put("host", host);
                dialog.dismiss();

            }
        });

        dialog.show();

    }
}
