package contracts;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Picks several items of the given MIME type; the result is the list of their Uris.
 */
public final class ContentContract extends ActivityResultContracts.GetMultipleContents {
    public ContentContract(int kind) {
    }
}
