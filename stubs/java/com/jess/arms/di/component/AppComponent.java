// Stands in for MVPArms' AppComponent: the app-wide objects the screens' components depend on.
package com.jess.arms.di.component;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.IRepositoryManager;

public interface AppComponent {
    IRepositoryManager repositoryManager();

    ImageLoader imageLoader();
}
