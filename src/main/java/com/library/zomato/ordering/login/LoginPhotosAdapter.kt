/*
 * Shows a list of login image-and-title entries as ViewPager pages. Each page is inflated from a
 * layout and wrapped in a ViewHolder to reach its image and title views. It is then filled from
 * the matching LoginView and added to the container. Destroyed pages are simply removed.
 */
package com.library.zomato.ordering.login

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.zomato.commons.image.ImageLoader

class LoginPhotosAdapter(val loginViewDataset: ArrayList<LoginView>, val context : Context, val viewPagerHeight:Int) : PagerAdapter(){

    override fun isViewFromObject(view:View, `object`:Any):Boolean = view == `object`

    override fun getPageTitle(position:Int):CharSequence = ""

    override fun getCount():Int{
        return loginViewDataset.size
    }

    override fun instantiateItem(container:ViewGroup, position:Int):View {
        // A view already tagged with this position is reused. Otherwise a new page is inflated and
        // tagged with its position, so the same lookup can find it later.
        val imageView:ImageView? = container.findViewWithTag(position)

        val viewHolder = if(null == imageView){
            val itemView = LayoutInflater.from(context).inflate(R.layout.login_image, null)
            val holder = ViewHolder(itemView)
            itemView.tag = position
            holder
        }else {
            ViewHolder(imageView)
        }

        initializeView(viewHolder,loginViewDataset[position])

        container.addView(viewHolder.view)
        return viewHolder.view
    }

    override fun destroyItem(container:ViewGroup, position:Int, obj:Any) {
        container.removeView(obj as View)
    }

    private fun initializeView(holder: ViewHolder, viewModel: LoginView)
    {
        holder.titleText.text = viewModel.title
        ImageLoader.load(holder.image, null, viewModel.imageUri, 5)
    }
}
