/*
 * Wraps a category list so it can travel as one Serializable Intent extra and be stored and read
 * back as JSON with Gson.
 */
package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * A list of categories: the user's saved custom categories, or the ones handed to CopyActivity.
 */
public class CustomCategory implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Category> categories;

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
