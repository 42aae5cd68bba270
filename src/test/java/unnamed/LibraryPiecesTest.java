/*
 * Exercises small helper classes of package unnamed. TypeAdapter, TypeAdapterFactory,
 * JsonParseException and JsonException are not imported, so they are this package's own types,
 * used alongside Gson's JsonWriter, JsonReader and TypeToken. The tests cover a TypeAdapter's tree
 * and reader helpers, a factory that serves one type, and TypeCanonicalizer's checks. They also
 * cover ResponseInterceptor.NULL_INTERCEPTOR with PayloadHolder, and the tint of
 * TintedBitmapDrawable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;

import com.bravaren.supertagspro.R;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.Address;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    /** A caller's adapter: a category as {"id": n, "name": s}. */
    static class CategoryTypeAdapter extends TypeAdapter<Category> {
        @Override
        public void write(JsonWriter out, Category value) throws IOException {
            // A nameless category fails here with IOException. The third check expects toJsonTree
            // to wrap it in JsonIOException as the cause.
            if (value.getCategoryName() == null) {
                throw new IOException("no name");
            }
            out.beginObject().name("id").value(value.getCategoryId()).name("name").value(value.getCategoryName()).endObject();
        }

        @Override
        public Category read(JsonReader in) throws IOException {
            Category category = new Category();
            in.beginObject();
            in.nextName();
            category.setCategoryId(in.nextInt());
            in.nextName();
            category.setCategoryName(in.nextString());
            in.endObject();
            return category;
        }
    }

    @Test
    public void typeAdapterWritesATreeAndReadsFromAReader() throws IOException {
        final TypeAdapter<Category> adapter = new CategoryTypeAdapter();
        Category category = new Category();
        category.setCategoryId(7);
        category.setCategoryName("Seven");
        JsonObject tree = adapter.toJsonTree(category).getAsJsonObject();
        assertEquals(7, tree.get("id").getAsInt());
        assertEquals("Seven", tree.get("name").getAsString());

        // The trailing text must be ignored: fromJson reads one value and stops without checking
        // the rest.
        Category read = adapter.fromJson(new StringReader(tree.toString() + " trailing"));
        assertEquals(7, read.getCategoryId().intValue());
        assertEquals("Seven", read.getCategoryName());

        try {
            adapter.toJsonTree(new Category());
            fail();
        } catch (JsonIOException e) {
            assertEquals("no name", e.getCause().getMessage());
        }

        TypeAdapterFactory factory = new TypeAdapterFactory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
                // Every other type is declined with null. The unchecked cast holds because only
                // Category reaches it, which makes T Category.
                return type.getRawType() == Category.class ? (TypeAdapter<T>) adapter : null;
            }
        };
        assertSame(adapter, factory.create(new Gson(), TypeToken.get(Category.class)));
        assertNull(factory.create(new Gson(), TypeToken.get(String.class)));
        // Catch blocks for JsonException therefore also catch JsonParseException.
        assertTrue(new JsonParseException("bad") instanceof JsonException);
    }

    @Test
    public void canonicalizerChecksThrowAndPassValuesThrough() {
        // checkNotNull returns its argument, so it can wrap a value inline. The failing cases
        // throw NullPointerException and IllegalArgumentException.
        assertEquals("x", TypeCanonicalizer.checkNotNull("x"));
        TypeCanonicalizer.checkArgument(true);
        try {
            TypeCanonicalizer.checkNotNull(null);
            fail();
        } catch (NullPointerException expected) {
        }
        try {
            TypeCanonicalizer.checkArgument(false);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void nullInterceptorDeclinesAndHolderCarriesAPayload() throws IOException {
        Request request = new Request.Builder().url("http://127.0.0.1/").build();
        Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(401).build();
        // No connection is opened; the address, route and 401 response only give intercept real
        // arguments.
        Route route = new Route(new Address("127.0.0.1", 80, okhttp3.Dns.SYSTEM, javax.net.SocketFactory.getDefault(),
                null, null, null, okhttp3.Authenticator.NONE, null, java.util.Collections.<Protocol>singletonList(Protocol.HTTP_1_1),
                java.util.Collections.<okhttp3.ConnectionSpec>emptyList(), java.net.ProxySelector.getDefault()),
                Proxy.NO_PROXY, new InetSocketAddress("127.0.0.1", 80));
        assertNull(ResponseInterceptor.NULL_INTERCEPTOR.intercept(route, response));

        PayloadHolder holder = new PayloadHolder();
        assertNull(holder.payload);
        // payload is a field that starts null and can be set directly.
        holder.payload = new Payload();
    }

    @Test
    public void tintedDrawableDrawsThroughItsTint() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // 0x80FF0000 is ARGB with alpha 0x80. The later tint 0x4000FF00 has alpha 0x40, the value
        // the paint must end with.
        TintedBitmapDrawable drawable = new TintedBitmapDrawable(res, R.drawable.ic_cocktail, 0x80FF0000);
        drawable.setBounds(0, 0, 48, 48);
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        drawable.draw(canvas);
        drawable.setTint(0x4000FF00);
        drawable.draw(canvas);
        // The filter is read after the second draw, so either setTint or draw may set it. It
        // multiplies by the whole tint and adds nothing.
        LightingColorFilter filter = (LightingColorFilter) drawable.getPaint().getColorFilter();
        assertEquals(0x4000FF00, filter.getColorMultiply());
        assertEquals(0, filter.getColorAdd());
        assertEquals(0x40, drawable.getPaint().getAlpha());
    }
}
