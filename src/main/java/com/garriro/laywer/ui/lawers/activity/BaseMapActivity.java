/*
 * Subclasses put their setup in onDalviRioCreate and their teardown in closeActivity instead of
 * overriding onCreate and onDestroy. They launch other screens for a result through
 * openActivityResult.
 */
package com.garriro.laywer.ui.lawers.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.dalvirio.lib.annotation.ContentView;
import com.dalvirio.lib.annotation.Injection;

import java.lang.reflect.Field;

/**
 * Base of the map screens: shows the @ContentView layout, fills the @Injection fields with new
 * instances, then calls onDalviRioCreate; closeActivity runs when the screen is destroyed.
 */
public abstract class BaseMapActivity extends AppCompatActivity {

    public abstract void onDalviRioCreate(Bundle savedInstanceState);

    public abstract void closeActivity();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentView contentView = getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            setContentView(contentView.value());
        }
        // Walks from the concrete class up to, but not including, BaseMapActivity. @Injection
        // fields in intermediate subclasses are filled too, but fields on BaseMapActivity or its
        // parents are never scanned.
        for (Class<?> c = getClass(); c != BaseMapActivity.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(Injection.class)) {
                    try {
                        field.setAccessible(true);
                        // The field type needs an accessible no-argument constructor. An
                        // interface, an abstract type or a class such as UserInfoBean.TimesBean
                        // throws here, and the wrapped RuntimeException aborts onCreate.
                        field.set(this, field.getType().newInstance());
                    } catch (Exception e) {
                        throw new RuntimeException("cannot inject " + field, e);
                    }
                }
            }
        }
        onDalviRioCreate(savedInstanceState);
    }

    public void openActivityResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // The result returns through onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, so subclass cleanup happens first.
        closeActivity();
        super.onDestroy();
    }
}
