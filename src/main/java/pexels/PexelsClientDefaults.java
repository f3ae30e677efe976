/*
 * Supplies default page-size and page-number arguments to PexelsClient.searchPhotos, chosen by
 * bits in a mask, then forwards the call.
 */
package pexels;

import com.dl.aicutphoto.ui.background.pexels.PexelsClient;

import retrofit2.Call;

public final class PexelsClientDefaults {
    
    // Fills in the default perPage and page for each bit set in the mask.
    public static Call searchPhotos(
        PexelsClient client,
        String query,
        int perPage,
        int page,
        int mask,
        Object unused
    ) {
        // Any non-null last argument is rejected before any default is applied.
        if (unused != null)
            throw new UnsupportedOperationException(
                "Super calls with default arguments not supported in this target, function: " + "searchPhotos"
            );

        // For example, mask 6 sets both bits, giving perPage 15 and page 1, while mask 0 keeps the
        // caller's values.
        if ((mask & 2) != 0)
            perPage = 15;
        if ((mask & 4) != 0)
            page = 1;

        // The client's Call is returned unchanged.
        return client.searchPhotos(query, perPage, page);
    }
}
