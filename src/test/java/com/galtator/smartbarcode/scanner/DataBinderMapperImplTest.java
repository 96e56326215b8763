/*
 * Robolectric tests of DataBinderMapperImpl: every registered layout inflates to a root that maps
 * to the binding class named after the layout, and tags are checked only for known layouts.
 */
package com.galtator.smartbarcode.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {

    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
    /**
     * A real AppCompatActivity, so AppCompat views in the layouts can inflate.
     */
    private final Context context = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void eachLayoutsInflatedRootGivesItsBinding() {
        // Adding or removing a data-binding layout changes this count.
        assertEquals(27, DataBinderMapperImpl.layoutIds.size());
        for (int i = 0; i < DataBinderMapperImpl.layoutIds.size(); i++) {
            int layoutId = DataBinderMapperImpl.layoutIds.keyAt(i);
            String name = context.getResources().getResourceEntryName(layoutId);
            // The parent supplies layout params, but attachToRoot is false, so the returned view
            // is the layout's own root, carrying its tag.
            View root = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
            ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
            StringBuilder expected = new StringBuilder();
            // Example: slide_dialog_billing_01 splits into slide, dialog, billing and 01, and
            // becomes SlideDialogBilling01Binding.
            for (String part : name.split("_")) {
                expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            // The layout name is the failure message, so a failure names the layout that mapped
            // wrong.
            assertEquals(name, expected + "Binding", binding.getClass().getSimpleName());
        }
    }

    @Test
    public void knownLayoutWithoutTagThrows() {
        try {
            mapper.getDataBinder(null, new View(context), R.layout.activity_main);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
    }

    @Test
    public void knownLayoutWithAnotherTagThrows() {
        View view = new View(context);
        // A tag from a different layout fails with an IllegalArgumentException naming the expected
        // layout and the tag received.
        view.setTag("layout/activity_splash_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_main);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_main is invalid. Received: layout/activity_splash_0", e.getMessage());
        }
    }

    @Test
    public void unknownLayoutGivesNullWithoutCheckingTheTag() {
        // dialog_billing has no entry, so null comes back even though the view has no tag.
        assertNull(mapper.getDataBinder(null, new View(context), R.layout.dialog_billing));
    }
}
