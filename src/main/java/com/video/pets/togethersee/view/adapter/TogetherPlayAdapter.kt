/*
 * Binds MovieBean items to list rows through data binding. getItemView inflates a binding and
 * stores it in the root view's tag, and convert later reads it back through KtViewHolder to set
 * the bean variable. The tag key must match the one KtViewHolder reads, or the cast in its getter
 * fails.
 */
package com.video.pets.togethersee.view.adapter

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.video.pets.BR
import com.video.pets.R
import com.video.pets.togethersee.model.MovieBean
import com.video.pets.togethersee.utils.KtViewHolder

class TogetherPlayAdapter(resId: Int, data: List<MovieBean>) :
    BaseQuickAdapter<MovieBean, KtViewHolder>(resId, data) {


    override fun convert(helper: KtViewHolder, item: MovieBean?) {
        val binding = helper.binding
        // data-binding variable id of the item
        binding.setVariable(BR.bean, item)
        // Applies the new bean right away rather than waiting for the next frame.
        binding.executePendingBindings()
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                mLayoutInflater, layoutResId, parent, false
        )

        return if (binding != null) {
            val view = binding.root
            view.setTag(R.id.BaseQuickAdapter_databinding_support, binding)
            view
        } else {
            // Falls back to the adapter's plain inflation when the layout yields no binding.
            super.getItemView(layoutResId, parent)
        }
    }
}
