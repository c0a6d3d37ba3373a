// Stands in for MVPArms' IView.
package com.jess.arms.mvp;

import androidx.annotation.NonNull;

public interface IView {
    default void showLoading() {
    }

    void showMessage(@NonNull String message);
}
