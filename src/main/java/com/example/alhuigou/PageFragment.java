/*
 * A fragment that shows one page name in a text view. getInstance creates it and stores the name
 * in its arguments bundle.
 */
package com.example.alhuigou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class PageFragment extends Fragment {
    private static final String PAGE_NAME_KEY = "PAGE_NAME_KEY";
    /**
     * The name goes into arguments rather than a field, so it is still there when the system
     * recreates the fragment from saved state.
     */
    public static PageFragment getInstance(String pageName) {
        Bundle bundle = new Bundle();
        bundle.putString(PAGE_NAME_KEY, pageName);
        PageFragment pageFragment = new PageFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_page, container, false);
        TextView pageNameTv = view.findViewById(R.id.tv_page_name);
        // Reads the name that getInstance stored under PAGE_NAME_KEY.
        String pageName = getArguments().getString(PAGE_NAME_KEY);
        pageNameTv.setText(pageName);
        return view;
    }
}
