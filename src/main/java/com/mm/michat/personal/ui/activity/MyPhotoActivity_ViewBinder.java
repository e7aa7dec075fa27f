/*
 * Connects ButterKnife to MyPhotoActivity: bind passes the target, finder and source to
 * MyPhotoActivity_ViewBinding and returns it as the Unbinder.
 */
package com.mm.michat.personal.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import unnamed.MyPhotoActivity_ViewBinding;

public final class MyPhotoActivity_ViewBinder implements ViewBinder<MyPhotoActivity> {
  public MyPhotoActivity_ViewBinder() {
  }

  @Override
  public Unbinder bind(Finder finder, MyPhotoActivity target, Object source) {
    return new MyPhotoActivity_ViewBinding<>(target, finder, source);
  }
}
