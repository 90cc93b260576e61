/*
 * Exercises the wallpaper viewer under Robolectric on a list of five items built by viewer, whose
 * images come from the local server. It covers likes and their count, an interstitial on swipes,
 * saving after a storage permission request, setting the wallpaper, sharing the downloaded file,
 * and the creation list that previews saved files. Ad and swipe state sit in statics such as
 * InterstitialHelper and AdCounter. Saved files land in ApiClient.wallpaperFolder, which the save
 * and creation tests read.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_CreationActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_MainActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_PreviewActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_SaveActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_Share_Activity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import api.DeviceIdentity;
import app.ads.InterstitialHelper;
import app.ads.LoadingDialog;
import app.ads.NetworkDialogs;
import app.ads.PrefsHelper;
import items.WallpaperItem;
import utils.AdCounter;
import utils.ApiClient;

public class ViewerTest extends AppRun {
    /** The viewer on images 101 to 105 of the landscape category, opened at position. */
    private static NUKP_WALL_SaveActivity viewer(int position) {
        // A fixed device identity is set before each viewer is built.
        DeviceIdentity.instance = new DeviceIdentity("device-1");
        ArrayList<WallpaperItem> items = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            WallpaperItem item = new WallpaperItem();
            // Ids run 101 to 105, and each image cycles through w1 to w3 by i % 3 + 1. So item 103
            // at position 2 uses w1.png, and item 101 uses w2.png.
            item.id = "10" + i;
            item.imageUrl = server.baseUrl() + "/images/w" + (i % 3 + 1) + ".png";
            items.add(item);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NUKP_WALL_SaveActivity.class)
                .putExtra("cat", "landscape").putExtra("pos", position).putExtra("arr", items);
        return Robolectric.buildActivity(NUKP_WALL_SaveActivity.class, intent).setup().get();
    }

    /**
     * Returns the resource id the like button's drawable was made from, to tell the two like icons
     * apart.
     */
    private static int likeIcon(NUKP_WALL_SaveActivity viewer) {
        return shadowOf(viewer.likeButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void openingShowsThatImageAndItsCountAndALikeUpdatesBoth() {
        NUKP_WALL_SaveActivity viewer = viewer(1);
        assertEquals(1, viewer.viewPager.getCurrentItem());
        // The pager's first child is the page checked for a loaded image, and this item starts
        // with 3 likes.
        ImageView page = (ImageView) viewer.viewPager.getChildAt(0);
        until(() -> page.getDrawable() != null && viewer.likeCount.getText().toString().equals("3"));
        assertEquals(R.mipmap.kanoha_ic_like, likeIcon(viewer));

        // Each tap toggles the like, moving the count between 3 and 4 and swapping the icon.
        viewer.likeButton.performClick();
        until(() -> viewer.likeCount.getText().toString().equals("4"));
        assertEquals(R.mipmap.kanoha_ic_like_hover, likeIcon(viewer));
        viewer.likeButton.performClick();
        until(() -> viewer.likeCount.getText().toString().equals("3"));
        assertEquals(R.mipmap.kanoha_ic_like, likeIcon(viewer));
    }

    @Test
    public void everyThirdSwipeGoesThroughTheInterstitialBackToThePage() {
        PrefsHelper.saveString("AdmobInterstitial1", "interstitial-1");
        NUKP_WALL_SaveActivity viewer = viewer(0);
        until(() -> InterstitialHelper.interstitialAd != null);
        Object preloaded = InterstitialHelper.interstitialAd;
        // Swipes to pages 1 and 2 open no dialog. The swipe to page 3 shows a LoadingDialog for
        // the interstitial.
        viewer.viewPager.setCurrentItem(1);
        viewer.viewPager.setCurrentItem(2);
        assertNull(NetworkDialogs.progressDialog);
        viewer.viewPager.setCurrentItem(3);
        assertTrue(NetworkDialogs.progressDialog instanceof LoadingDialog && NetworkDialogs.progressDialog.isShowing());
        // After the ad closes, the pager stays on page 3, the activity's position matches it, and
        // a new interstitial replaces the one used.
        until(() -> InterstitialHelper.counter == 1 && !NetworkDialogs.progressDialog.isShowing());
        assertEquals(1, AdCounter.swipeCount);
        assertEquals(3, viewer.viewPager.getCurrentItem());
        assertEquals(3, viewer.position);
        until(() -> InterstitialHelper.interstitialAd != preloaded);
    }

    @Test
    public void saveAsksPermissionFirstThenDownloadsIntoTheFolder() {
        NUKP_WALL_SaveActivity viewer = viewer(2);
        // Without the storage permission the first tap only requests it. After granting, the
        // second tap downloads item 103 into the wallpaper folder as 103.png.
        viewer.saveLayout.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(viewer).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.saveLayout.performClick();
        File saved = new File(ApiClient.wallpaperFolder(viewer), "103.png");
        until(() -> saved.length() > 0 && ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Saved to " + saved.getPath(), ShadowToast.getTextOfLatestToast());

        // The home button opens the main screen.
        viewer.findViewById(R.id.home).performClick();
        next(viewer, NUKP_WALL_MainActivity.class);
    }

    @Test
    public void setWallpaperSetsTheBitmap() {
        NUKP_WALL_SaveActivity viewer = viewer(0);
        viewer.setLayout.performClick();
        assertNull("the image is fetched off the main thread", ShadowAlertDialog.getLatestAlertDialog());
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Confirming the dialog sets the image as the system wallpaper, which the shadow
        // WallpaperManager keeps.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> "Wallpaper set!".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(WallpaperManager.getInstance(viewer)).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    @Test
    public void shareSendsTheDownloadedFile() {
        NUKP_WALL_SaveActivity viewer = viewer(0);
        // Share opens the share screen, whose button sends a chooser wrapping an ACTION_SEND
        // intent.
        viewer.shareLayout.performClick();
        NUKP_WALL_Share_Activity share = next(viewer, NUKP_WALL_Share_Activity.class);
        share.findViewById(R.id.share_btn).performClick();
        until(() -> shadowOf(share).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream URI points at a file with content, so the image was downloaded before
        // sending.
        assertTrue(new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath()).length() > 0);
    }

    @Test
    public void creationListsTheSavedWallpaperAndOpensItInThePreview() throws Exception {
        // The folder is created and filled by hand so the creation screen finds exactly one file.
        // The copy source path is relative to the test's working directory.
        File folder = ApiClient.wallpaperFolder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        File saved = new File(folder, "201.png");
        Files.copy(Path.of("stubs/data/images/w2.png"), saved.toPath());
        NUKP_WALL_CreationActivity creation = Robolectric.buildActivity(NUKP_WALL_CreationActivity.class).setup().get();
        assertEquals(1, creation.files.length);

        ((android.view.ViewGroup) ((android.view.ViewGroup) creation.findViewById(R.id.recyclerview)).getChildAt(0)).getChildAt(0).performClick();
        // The click above, on the first item of the first row, opens the preview on that file's
        // path, and the preview then loads it.
        NUKP_WALL_PreviewActivity preview = next(creation, NUKP_WALL_PreviewActivity.class);
        assertEquals(saved.getPath(), preview.previewUrl);
        until(() -> preview.previewView.getDrawable() != null);
    }
}
