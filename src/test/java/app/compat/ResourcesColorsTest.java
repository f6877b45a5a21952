/*
 * Checks that ResourcesColors loads colour state lists and drawables from framework resources
 * under Robolectric, and that an XML colour list is cached per configuration.
 */
package app.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesColorsTest {

    @Test
    public void colourListsLoadAndXmlOnesAreCachedPerConfiguration() {
        Context context = RuntimeEnvironment.getApplication();
        ColorStateList xml = ResourcesColors.loadColorStateList(context, android.R.color.primary_text_dark);
        // The same id under the same configuration returns the same instance, which shows the XML
        // list is cached.
        assertSame(xml, ResourcesColors.loadColorStateList(context, android.R.color.primary_text_dark));
        // A plain colour resource still loads as a list, and its default colour is the colour
        // itself.
        assertEquals(Color.BLACK, ResourcesColors.loadColorStateList(context, android.R.color.black).getDefaultColor());

        // Changing the font scale changes the configuration, so the cached list no longer matches
        // and a new one is built.
        RuntimeEnvironment.setFontScale(2f);
        assertNotSame(xml, ResourcesColors.loadColorStateList(context, android.R.color.primary_text_dark));
    }

    @Test
    public void drawablesLoad() {
        assertNotNull(ResourcesColors.loadDrawable(RuntimeEnvironment.getApplication(), android.R.drawable.ic_delete));
    }
}
