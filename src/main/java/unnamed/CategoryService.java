/*
 * Retrofit interface with one GET of the relative path supertags, parsed into CategoryResponse.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The tags server's API.
 */
public interface CategoryService {

    @GET("supertags")
    Call<CategoryResponse> getSupertags();
}
