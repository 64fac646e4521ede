// Stand-in for the image loader that the app names: hands on to Picasso, which loads file: and
// http: URLs into an ImageView.
package unnamed;

import android.content.Context;

import com.squareup.picasso.Picasso;

public class ImageLoader {
    public static Picasso with(Context context) {
        return Picasso.with(context);
    }
}
