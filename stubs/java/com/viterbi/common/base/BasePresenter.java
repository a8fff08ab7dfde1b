// Stand-in for the maker's base library: the marker type of every presenter.
package com.viterbi.common.base;

public interface BasePresenter {
}
