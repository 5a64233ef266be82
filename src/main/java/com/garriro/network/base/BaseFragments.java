package com.garriro.network.base;

/**
 * Base of the pager pages; the same contract as BaseFragment.
 */
public abstract class BaseFragments extends BaseFragment {
}
