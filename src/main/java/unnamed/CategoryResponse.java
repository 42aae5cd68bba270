/*
 * Filled from JSON by field name, such as categoryList holding categoryId and categoryName
 * entries; it offers only getters.
 */
package unnamed;

import java.util.List;

/**
 * The category list as the tags server sends it, raw/test.json holds it and HashtagUtils caches it.
 */
public class CategoryResponse {

    private boolean adsEnabled;
    private int adCount;
    private List<Category> categoryList;

    public boolean isAdsEnabled() {
        return adsEnabled;
    }

    public int getAdCount() {
        return adCount;
    }

    public List<Category> getCategoryList() {
        return categoryList;
    }
}
