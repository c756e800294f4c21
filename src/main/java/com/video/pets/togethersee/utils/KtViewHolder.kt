/*
 * Exposes the data binding that the adapter stored in the item view's tag, cast to ViewDataBinding
 * on every read.
 */
package com.video.pets.togethersee.utils

import android.view.View
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseViewHolder
import com.video.pets.R

class KtViewHolder(view: View) : BaseViewHolder(view) {

    val binding: ViewDataBinding
        get() = itemView.getTag(R.id.BaseQuickAdapter_databinding_support) as ViewDataBinding
}
