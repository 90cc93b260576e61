/*
 * Drives the browsing screens under Robolectric against the local server from AppRun. A
 * main-screen tile opens the category list, a category opens the image grid, and a grid tap starts
 * the viewer with the raw image list. The tap helper binds a fresh holder rather than clicking a
 * laid-out child. The images helper builds an images screen and waits for its loading indicator to
 * hide. The error test points the static ApiClient.apiUrl at its own HttpServer, then at that
 * server's stopped port, and switches the shadow network off before restoring both, so the order
 * of those steps matters.
 */
package com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_AllCategoryActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_Images_Activity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_MainActivity;
import com.GaltaRio.NinjaUltimateKonohaPremiumWallpapers_4K.NUKP_WALL_All_Activity.NUKP_WALL_StartActivity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import items.WallpaperItem;
import utils.ApiClient;

public class BrowseTest extends AppRun {
    /** Taps the item at position through the adapter's own view. */
    private static void tap(RecyclerView grid, int position) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        // The view is created and bound here instead of taken from the grid, so the click listener
        // that onBindViewHolder sets for this position is the one that fires.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(grid, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    /**
     * Opens the images screen on category catId with fixed type and name extras. It returns once
     * loadingIndicator is GONE, which the tests below reach after a full page, an empty reply, an
     * error dialog or no network alike.
     */
    private static NUKP_WALL_Images_Activity images(String catId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NUKP_WALL_Images_Activity.class)
                .putExtra("cat", "landscape").putExtra("catid", catId).putExtra("catName", "Ocean");
        NUKP_WALL_Images_Activity images = Robolectric.buildActivity(NUKP_WALL_Images_Activity.class, intent).setup().get();
        until(() -> images.loadingIndicator.getVisibility() == View.GONE);
        return images;
    }

    @Test
    public void aTileOpensTheCategoriesOfItsTypeAndACategoryItsImages() {
        settings("IsAdShow", 0);
        NUKP_WALL_MainActivity main = Robolectric.buildActivity(NUKP_WALL_MainActivity.class).setup().get();
        // The wallpaper tile leads to the category list with type portrait.
        main.findViewById(R.id.wallpaper_iv).performClick();
        NUKP_WALL_AllCategoryActivity categories = next(main, NUKP_WALL_AllCategoryActivity.class);
        assertEquals("portrait", categories.type);
        RecyclerView grid = categories.findViewById(R.id.recyclerview);
        until(() -> grid.getAdapter() != null);
        assertTrue(texts(grid).containsAll(java.util.List.of("Heroes", "Villages")));
        // With the ad slot at position 0, position 1 is the first category, Heroes, which is why
        // the tap below opens category 3.
        assertEquals("an ad slot, then the two categories", 3, grid.getAdapter().getItemCount());

        tap(grid, 1);
        NUKP_WALL_Images_Activity images = next(categories, NUKP_WALL_Images_Activity.class);
        // catId is static on the images class, so it reflects the last images screen that was
        // started.
        assertEquals("3", NUKP_WALL_Images_Activity.catId);
        until(() -> images.imageItems.size() == 8);
        assertEquals("Heroes", images.titleText.getText().toString());

        // Back on the main screen goes to the start screen.
        main.onBackPressed();
        next(main, NUKP_WALL_StartActivity.class);
    }

    @Test
    public void theGridHasAnAdSlotBeforeEveryFifthImageAndPagesOnScroll() {
        // Category 2 gives one page of six images laid out as slot, five images, slot, one image.
        // So positions 0 and 6 are null, and position 1 holds the first image, 201.
        NUKP_WALL_Images_Activity images = images("2");
        assertEquals(8, images.imageItems.size());
        assertNull(images.imageItems.get(0));
        assertNull(images.imageItems.get(6));
        assertEquals("201", images.imageItems.get(1).id);
        // An ad slot takes 3 spans of the grid.
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) images.recyclerView.getLayoutManager())
                .getSpanSizeLookup().getSpanSize(6));

        RecyclerView.Adapter firstPage = images.recyclerView.getAdapter();
        // The stub RecyclerView only forwards scrollBy to its listeners, which is enough to load
        // the next page. Two more images make 8 raw images, which become 10 grid items with their
        // two slots.
        images.recyclerView.scrollBy(0, 50);
        until(() -> images.rawImages.size() == 8);
        assertEquals(10, images.imageItems.size());
        assertSame("later pages notify the same adapter", firstPage, images.recyclerView.getAdapter());
        images.recyclerView.scrollBy(0, 50);
        // A further scroll that brings nothing new sets noMoreItems and leaves the grid visible.
        until(() -> images.noMoreItems);
        assertEquals(View.VISIBLE, images.recyclerView.getVisibility());

        // Position 7 is the sixth image. Minus the two slots before it, that is index 5 in the raw
        // list of 8, which the viewer receives as pos and arr.
        tap(images.recyclerView, 7);
        until(() -> shadowOf(images).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(images).getNextStartedActivity();
        assertEquals(5, viewer.getIntExtra("pos", -1));
        assertEquals(8, ((java.util.List<WallpaperItem>) viewer.getSerializableExtra("arr")).size());
    }

    @Test
    public void emptyDownUnauthorisedAndErrorRepliesShowTheirMessages() throws Exception {
        // Category 99 yields no images, so the empty layout shows its text.
        NUKP_WALL_Images_Activity empty = images("99");
        assertEquals("No wallpapers found", empty.emptyText.getText().toString());
        assertEquals(View.VISIBLE, empty.emptyLayout.getVisibility());

        // Held in an array so the handler lambda reads whatever reply the test sets later. Port 0
        // lets the system pick a free port.
        String[] reply = {"{\"code\": \"-1\", \"message\": \"Token expired\", \"items\": []}"};
        HttpServer own = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        own.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        own.start();
        ApiClient.apiUrl = "http://127.0.0.1:" + own.getAddress().getPort() + "/";
        try {
            // A code of -1 opens the Unauthorised access dialog carrying the server's message.
            images("1");
            AlertDialog unauthorised = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Unauthorised access", shadowOf(unauthorised).getTitle().toString());
            assertEquals("Token expired", shadowOf(unauthorised).getMessage().toString());

            // A code of -2 also shows the server's message in a dialog.
            reply[0] = "{\"code\": \"-2\", \"message\": \"Bad request\", \"items\": []}";
            images("1");
            assertEquals("Bad request", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        } finally {
            own.stop(0);
        }

        // The server is stopped, so nothing answers on this port and the images screen shows the
        // unreachable text. The category screen then shows its empty layout with the retry button
        // hidden.
        ApiClient.apiUrl = "http://127.0.0.1:" + own.getAddress().getPort() + "/";
        assertEquals("Server not reachable, try again", images("1").emptyText.getText().toString());
        NUKP_WALL_AllCategoryActivity categories = Robolectric.buildActivity(NUKP_WALL_AllCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NUKP_WALL_AllCategoryActivity.class).putExtra("type", "portrait")).setup().get();
        until(() -> categories.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, categories.findViewById(R.id.btn_empty_try).getVisibility());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the images screen shows the offline text, and the main screen
        // toasts and finishes at once.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        NUKP_WALL_Images_Activity offline = images("1");
        assertEquals("No internet connection", offline.emptyText.getText().toString());
        NUKP_WALL_MainActivity main = Robolectric.buildActivity(NUKP_WALL_MainActivity.class).setup().get();
        assertEquals("Network Connection Poor", ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());

        // Restoring both the network and the API URL before the retry is what lets the same
        // offline screen load the 8 items of category 1.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        ApiClient.apiUrl = server.baseUrl() + "/api/api.php";
        offline.findViewById(R.id.btn_empty_try).performClick();
        until(() -> offline.imageItems.size() == 8);
        assertEquals(View.VISIBLE, offline.recyclerView.getVisibility());
    }
}
