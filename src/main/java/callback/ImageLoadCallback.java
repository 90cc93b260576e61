package callback;

import java.util.ArrayList;

/**
 * Told when an API request starts and what it answered: status "1" when the server answered,
 * with its code, message and items.
 */
public interface ImageLoadCallback {
    void onStart();

    void onResult(String status, String code, String message, ArrayList items);
}
