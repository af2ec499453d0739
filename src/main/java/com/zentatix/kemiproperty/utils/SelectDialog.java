/*
 * Shows names in a bottom-anchored list with a separate cancel control. The constructor only
 * stores the activity, listener and list. onCreate inflates the layout, fills the list through an
 * ArrayAdapter, wires the item and cancel clicks, and pins the window to the bottom at full width.
 * Touching outside the dialog also closes it.
 */
package com.zentatix.kemiproperty.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zentatix.kemiproperty.R;

import java.util.List;

/**
 * 底部选择对话框：列出 names，最下方一行“取消”；点击一项先回调 listener 再关闭
 */
public class SelectDialog extends Dialog {

    private Activity mActivity;
    private SelectDialogListener mListener;
    private List<String> mNames;

    /**
     * Receives the raw AdapterView arguments; position indexes into the names list given to the
     * constructor.
     */
    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> names) {
        super(activity, theme);
        mActivity = activity;
        mListener = listener;
        mNames = names;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.dialog_select, null);
        // WRAP_CONTENT height lets the dialog grow with the number of rows.
        setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        ListView listView = view.findViewById(R.id.dialog_select_lv);
        // Each row is inflated from dialog_select_item and shows one name.
        listView.setAdapter(new ArrayAdapter<>(mActivity, R.layout.dialog_select_item, mNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no listener, a tap still closes the dialog.
                if (mListener != null) {
                    mListener.onItemClick(parent, view, position, id);
                }
                // Dismissing after the callback means the listener runs while the dialog is still
                // showing.
                dismiss();
            }
        });
        view.findViewById(R.id.dialog_select_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Width and gravity are set on the window after setContentView; full width together with
        // BOTTOM makes it sit as a sheet along the bottom edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
    }
}
