/*
 * A mutable holder of four strings for one channel, with no checks: the importer fills it from an
 * #EXTINF line and the url line after it, and MyDB saves and returns it field by field.
 */
package prilavo.android.iptv;

/**
 * One channel of a playlist, as MyDB saves it. The importer gives a channel without a logo an
 * empty icon, never null.
 */
public class M3UItem {
    /**
     * Kept as the text matched on the #EXTINF line, such as "-1", and never parsed here.
     */
    private String itemDuration;
    private String itemName;
    private String itemUrl;
    private String itemIcon;

    public String getItemDuration() {
        return itemDuration;
    }

    public void setItemDuration(String itemDuration) {
        this.itemDuration = itemDuration;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(String itemIcon) {
        this.itemIcon = itemIcon;
    }
}
