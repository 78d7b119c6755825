package contracts;

import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Picks several items of the given MIME type; the result is the list of their Uris.
 */
public final class ContentContract extends ActivityResultContracts.GetMultipleContents {
    public final int kind;

    public ContentContract(int kind) {
        this.kind = kind;
    }
}
