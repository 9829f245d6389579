/*
 * RecyclerView holder for one genre tag. Its tvTag field is filled from R.id.tvTag by the matching
 * ButterKnife binding class.
 */
package com.veltevia.ottandroidbuildvariant.videodetails.view.adapter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.veltevia.ottandroidbuildvariant.uicomponents.CustomTextViewMedium;
import com.veltevia.waztv.R;

public class GenreTagAdapter$ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTag)
        public CustomTextViewMedium tvTag;

        protected GenreTagAdapter$ViewHolder() {
            super(null);
        }
    }
