/*
 * Tests the asset pack library's tasks on a plain Application against LocalAssetPackService. The
 * service holds two packs, both status 2: maps at 10 of 100 bytes and music at 0 of 50. Each task
 * runs through execute() and reports to a TaskCompletion, read afterwards as result, complete or
 * exception. Setting service.connected to false makes the next call fail with a RemoteException as
 * the cause. The last two tests cover the task factory, and the equals, hashCode and toString of
 * the value types.
 */
package oblanex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import com.google.android.play.core.assetpacks.AssetPackState;

import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import client.PackClient;
import playstore.LocalAssetPackService;
import tasks.TaskCompletion;

/** The library alone, on a plain application. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssetPackLibraryTest {
  /**
   * JUnit builds a new instance for each test, so these fields, including the service's connected
   * flag, start fresh every time.
   */
  private final AssetPackState maps = new AssetPackState("maps", 2, 10, 100);
  private final AssetPackState music = new AssetPackState("music", 2, 0, 50);
  private final LocalAssetPackService service = new LocalAssetPackService(maps, music);
  private final AssetPackServiceClient client = new AssetPackServiceClient("com.example.game", service);
  private final TaskCompletion done = new TaskCompletion();

  @Test
  public void cancelDownloadsCancelsEachNamedModuleAndARemoteExceptionFailsIt() {
    // Cancelling both packs gives states totalling 150, the 100 and 50 bytes of maps and music,
    // with each now CANCELED.
    new CancelDownloadsTask(client, done, Arrays.asList("maps", "music"), done).execute();

    AssetPackStatesImpl states = (AssetPackStatesImpl) done.result;
    assertEquals(150, states.getTotalBytes());
    assertEquals(LocalAssetPackService.CANCELED, states.getPackStates().get("maps").status());
    assertEquals(LocalAssetPackService.CANCELED, states.getPackStates().get("music").status());

    service.connected = false;
    TaskCompletion failed = new TaskCompletion();
    new CancelDownloadsTask(client, failed, Arrays.asList("maps"), failed).execute();
    assertTrue(failed.exception.getCause() instanceof android.os.RemoteException);
  }

  @Test
  public void chunkNoticeSendsItsFourValuesAndAnUnknownModuleOrARemoteExceptionFails() {
    // Session 7, module maps, slice slice-1 and chunk 3 arrive as the four Bundle entries the
    // service records.
    new NotifyChunkTransferredTask(client, done, 7, "maps", "slice-1", 3, done).execute();

    assertTrue(done.complete);
    assertNull(done.exception);
    Bundle chunk = service.chunks.get(0);
    assertEquals(7, chunk.getInt("session_id"));
    assertEquals("maps", chunk.getString("module_name"));
    assertEquals("slice-1", chunk.getString("slice_id"));
    assertEquals(3, chunk.getInt("chunk_number"));

    TaskCompletion unknown = new TaskCompletion();
    // A module the service does not know fails with error code -2.
    new NotifyChunkTransferredTask(client, unknown, 7, "videos", "slice-1", 0, unknown).execute();
    assertEquals("Asset pack error -2", unknown.exception.getMessage());

    service.connected = false;
    TaskCompletion failed = new TaskCompletion();
    new NotifyChunkTransferredTask(client, failed, 7, "maps", "slice-1", 4, failed).execute();
    assertTrue(failed.exception.getCause() instanceof android.os.RemoteException);
  }

  @Test
  public void syncCompletesWithStatesAndARemoteExceptionFailsIt() {
    HashMap<String, AssetPackState> known = new HashMap<>();
    known.put("maps", maps);
    // Syncing with only maps known still completes with both packs and 150 total bytes, compared
    // through toString.
    new SyncPacksTask(client, done, known, done).execute();
    HashMap<String, AssetPackState> expected = new HashMap<>();
    expected.put("maps", maps);
    expected.put("music", music);
    assertEquals(new AssetPackStatesImpl(150, expected).toString(), done.result.toString());

    service.connected = false;
    TaskCompletion failed = new TaskCompletion();
    new SyncPacksTask(client, failed, known, failed).execute();
    assertTrue(failed.exception.getCause() instanceof android.os.RemoteException);
  }

  @Test
  public void factoryBuildsATaskFromFreshProviderValues() {
    // The factory is built from four constructor references, so each get() takes new values and
    // two tasks share none of them.
    ExtractionTaskFactory factory = new ExtractionTaskFactory(ExtractionConfig::new, PackMetadata::new,
        ExtractionStep::new, PackClient::new);

    ExtractionTask first = (ExtractionTask) factory.get();
    ExtractionTask second = (ExtractionTask) factory.get();
    assertNotEquals(first.config, second.config);
    assertNotEquals(first.packs, second.packs);
    assertNotEquals(first.step, second.step);
    assertNotEquals(first.client, second.client);
  }

  @Test
  public void valueTypesCompareHashAndPrint() {
    HashMap<String, AssetPackState> states = new HashMap<>();
    states.put("maps", maps);
    AssetPackStatesImpl packStates = new AssetPackStatesImpl(100, states);
    // Equality and hashCode go by value: a copied map gives an equal object, while a different
    // total does not.
    assertEquals(packStates, new AssetPackStatesImpl(100, new HashMap<>(states)));
    assertEquals(packStates.hashCode(), new AssetPackStatesImpl(100, new HashMap<>(states)).hashCode());
    assertNotEquals(packStates, new AssetPackStatesImpl(99, states));
    assertEquals("AssetPackStates{totalBytes=100, packStates={maps=maps{status=2, 10/100}}}", packStates.toString());

    // Checkpoints compare on all five fields, a null path included. A checkpoint with a path and
    // one without differ in either order.
    SliceCheckpointImpl withPath = new SliceCheckpointImpl(1, "a/b", 2, 3, 4);
    SliceCheckpointImpl noPath = new SliceCheckpointImpl(1, null, 2, 3, 4);
    assertEquals(noPath, new SliceCheckpointImpl(1, null, 2, 3, 4));
    assertEquals(noPath.hashCode(), new SliceCheckpointImpl(1, null, 2, 3, 4).hashCode());
    assertEquals(withPath.hashCode(), new SliceCheckpointImpl(1, "a/b", 2, 3, 4).hashCode());
    assertNotEquals(noPath, withPath);
    assertNotEquals(withPath, noPath);
    assertNotEquals(withPath, new SliceCheckpointImpl(1, "a/b", 2, 3, 5));
    assertSame(withPath, withPath);
    assertEquals("SliceCheckpoint{fileExtractionStatus=1, filePath=null, fileOffset=2, remainingBytes=3, "
        + "previousChunk=4}", noPath.toString());
  }
}
