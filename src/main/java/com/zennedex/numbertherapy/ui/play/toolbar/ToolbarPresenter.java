/*
 * Toolbar presenter with no state; its destroy hook releases nothing.
 */
package com.zennedex.numbertherapy.ui.play.toolbar;

import com.zennedex.numbertherapy.ui.base.BasePresenter;

class ToolbarPresenter extends BasePresenter {
    @Override
    public void onDestroy() {

    }

}
