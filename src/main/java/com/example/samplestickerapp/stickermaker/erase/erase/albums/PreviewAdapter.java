/*
 * Builds ViewPager pages that each show one image from a shared list, loading its uri as a bitmap
 * with Glide. Each page's key object is the page view itself, so isViewFromObject compares by
 * identity and destroyItem just removes that view. When background display is on, the decoded
 * bitmap's size is used to build a tiled backdrop, which goes into a second ImageView behind the
 * picture.
 */
package com.example.samplestickerapp.stickermaker.erase.erase.albums;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.samplestickerapp.stickermaker.erase.R;
import com.example.samplestickerapp.stickermaker.erase.erase.ImageUtils;

import java.util.List;

public class PreviewAdapter extends PagerAdapter {
  /**
   * Kept by reference; the caller edits this list and must call notifyDataSetChanged after each
   * change.
   */
  private final List<Image> mImages;
  private final Context mContext;
  private boolean isShowBackground;

  public PreviewAdapter(Context context, List<Image> data, boolean isShowBackground) {
    this.mContext = context;
    this.mImages = data;
    this.isShowBackground = isShowBackground;
  }

  @Override
  public int getCount() {
    // A null list gives zero pages instead of failing.
    return mImages == null ? 0 : mImages.size();
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
    return view == o;
  }

  @Override
  public int getItemPosition(@NonNull Object object) {
    // Returning POSITION_NONE makes every notifyDataSetChanged destroy and rebuild all live pages,
    // so a deleted image's page does not linger at a shifted index.
    return POSITION_NONE;
  }

  @Override
  public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView((View)object);
  }

  @NonNull
  @Override
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    View view = LayoutInflater.from(mContext).inflate(R.layout.item_preview, container, false);
    ImageView img = view.findViewById(R.id.img);
    ImageView imgBG = view.findViewById(R.id.imgBG);
    Image item = mImages.get(position);
    if (item != null) {
      Glide.with(mContext).asBitmap().addListener(new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(
            @Nullable GlideException e, Object model, Target<Bitmap> target,
            boolean isFirstResource) {
          return false;
        }

        @Override
        public boolean onResourceReady(
            Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource,
            boolean isFirstResource) {
          // The backdrop matches the decoded bitmap's pixel size; for example, a 512x300 image
          // gets a 512x300 tiled bitmap.
          if (isShowBackground) {
            Bitmap bitmap = ImageUtils.getTiledBitmap(mContext, R.drawable.tbg1, resource.getWidth(), resource.getHeight());
            imgBG.setImageBitmap(bitmap);
          }
          // Returning false lets Glide still put the bitmap into img; returning true would tell
          // Glide the listener had handled it.
          return false;
        }
      }).load(item.uri).into(img);
    }
    container.addView(view);
    return view;
  }
}
