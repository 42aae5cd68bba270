/*
 * Serializable value object for one category, passed between screens in Intent extras and stored
 * as JSON.
 */
package unnamed;

import java.io.Serializable;

/**
 * One hashtag category: served by the tags server, bundled in raw/test.json or made by the user.
 * The hashtags are kept as one string, such as "#a #b #c".
 */
public class Category implements Serializable {

    /**
     * Kept fixed so serialized instances keep matching this class across builds.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it stays null when never set, as for categories built without an id; getCategoryId
     * then returns null.
     */
    private Integer categoryId;
    private String categoryName;
    private String hashtags;
    private boolean userCategory;

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getHashtags() {
        return hashtags;
    }

    public void setHashtags(String hashtags) {
        this.hashtags = hashtags;
    }

    public void setUserCategory(boolean userCategory) {
        this.userCategory = userCategory;
    }
}
