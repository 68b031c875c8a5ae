/*
 * Holds typed references to the playback controls of a full-screen video layout: play and pause
 * buttons, a DefaultTimeBar for progress, a fullscreen toggle, and mute and unmute icons inside a
 * mute container. The layout declares no bound variables, so once the constructor looks the views
 * up there is nothing to bind. The dirty-flag methods exist to meet ViewDataBinding's contract,
 * and executeBindings only clears the flag. Instances come from the inflate and bind factories,
 * which check the root view's tag first.
 */
package com.library.zomato.ordering.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.library.zomato.ordering.R;
import com.zomato.ui.android.IconFonts.IconFont;

public class ExoPlayerControlViewFullscreenBinding extends ViewDataBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = new SparseIntArray();
   @NonNull
   public final IconFont exoFullscreen;
   @NonNull
   public final IconFont exoMute;
   @NonNull
   public final ImageButton exoPause;
   @NonNull
   public final ImageButton exoPlay;
   @NonNull
   public final DefaultTimeBar exoProgress;
   @NonNull
   public final IconFont exoUnmute;
   /**
    * Only bit 1 is ever set, by invalidateAll; hasPendingBindings reports true until
    * executeBindings clears it.
    */
   private long mDirtyFlags = -1L;
   @NonNull
   private final ConstraintLayout mboundView0;
   @NonNull
   public final FrameLayout muteContainer;

   static {
      // Each control is found by id and stored at the given slot. The ids come from both the
      // ordering library's and the application's R classes, so each resource must exist in the
      // class it is read from.
      sViewsWithIds.put(R.id.exo_play, 1);
      sViewsWithIds.put(R.id.exo_pause, 2);
      sViewsWithIds.put(R.id.exo_progress, 3);
      sViewsWithIds.put(com.application.zomato.R.id.exo_fullscreen, 4);
      sViewsWithIds.put(R.id.mute_container, 5);
      sViewsWithIds.put(com.application.zomato.R.id.exo_unmute, 6);
      sViewsWithIds.put(com.application.zomato.R.id.exo_mute, 7);
   }

   /**
    * Slot 0 is the root ConstraintLayout, the only view whose tag is cleared; slots 1 to 7 match
    * the entries in sViewsWithIds.
    */
   public ExoPlayerControlViewFullscreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
      super(bindingComponent, view, 0);
      Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
      this.exoFullscreen = (IconFont) bindings[4];
      this.exoMute = (IconFont) bindings[7];
      this.exoPause = (ImageButton) bindings[2];
      this.exoPlay = (ImageButton) bindings[1];
      this.exoProgress = (DefaultTimeBar) bindings[3];
      this.exoUnmute = (IconFont) bindings[6];
      this.mboundView0 = (ConstraintLayout) bindings[0];
      this.mboundView0.setTag(null);
      this.muteContainer = (FrameLayout) bindings[5];
      this.setRootTag(view);
      this.invalidateAll();
   }

   /**
    * Sets the single bit and requests a rebind, which only clears the flag again.
    */
   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Clearing the flags is the whole bind, because no view takes its value from a variable.
    */
   protected void executeBindings() {
      synchronized (this) {
         long dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

   }

   @NonNull
   public static ExoPlayerControlViewFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ExoPlayerControlViewFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
      return (ExoPlayerControlViewFullscreenBinding) DataBindingUtil.inflate(inflater, R.layout.exo_player_control_view_fullscreen, root, attachToRoot, bindingComponent);
   }

   @NonNull
   public static ExoPlayerControlViewFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ExoPlayerControlViewFullscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
      return bind(inflater.inflate(R.layout.exo_player_control_view_fullscreen, null, false), bindingComponent);
   }

   @NonNull
   public static ExoPlayerControlViewFullscreenBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Throws a RuntimeException naming the actual tag when the view does not carry this layout's
    * expected root tag.
    */
   @NonNull
   public static ExoPlayerControlViewFullscreenBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      if ("layout/exo_player_control_view_fullscreen_0".equals(view.getTag())) {
         return new ExoPlayerControlViewFullscreenBinding(bindingComponent, view);
      } else {
         throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
      }
   }

   /**
    * No observable fields are registered, so no change ever requests a rebind.
    */
   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Reports every variable id as handled without storing the value, because this layout has no
    * variables.
    */
   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }
}
