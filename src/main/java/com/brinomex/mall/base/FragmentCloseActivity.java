/*
 * Declares one no-argument callback, onClose, for implementers to react to a close request.
 */
package com.brinomex.mall.base;

public interface FragmentCloseActivity {

    void onClose();
}
