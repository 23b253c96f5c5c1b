/*
 * Serves a fixed list of fragments to a ViewPager2 and uses each fragment's hashCode as its item
 * id.
 */
package com.valtalia.seizetreasure.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class MainFragmentAdapter extends FragmentStateAdapter {
  private List<Fragment> fragments;
  /**
   * Holds the ids seen on the last getItemCount call. containsItem answers from this list, so it
   * is only current after getItemCount has run.
   */
  private List<Long> itemIds=new ArrayList<>();
  public MainFragmentAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> list) {
    super(fragmentActivity);
    this.fragments=list;
  }

  @Override
  public boolean containsItem(long itemId) {
    return itemIds.contains(itemId);
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    return fragments.get(position);
  }

  @Override
  public int getItemCount() {
    itemIds.clear();
    for (Fragment fragment : fragments) {
      itemIds.add((long)fragment.hashCode());
    }
    return fragments.size();
  }

  @Override
  public long getItemId(int position) {
    return fragments.get(position).hashCode();
  }

}
