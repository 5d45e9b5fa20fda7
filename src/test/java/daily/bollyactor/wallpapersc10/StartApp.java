package daily.bollyactor.wallpapersc10;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start, not a test: it plays the phone's part under Robolectric. With the API stand-in running
 * it launches MainActivity as the launcher does, waits for the answers, prints what the main screen
 * shows and writes a screenshot to target/screen.png. Run: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends AppTestSupport {

    /**
     * NATIVE graphics make draw produce real pixels, and the qualifiers give a 360 by 640 dp
     * screen.
     */
    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // Waits until the settings and the list have both answered.
        item(grid, 0);
        int count = grid.getAdapter().getItemCount();
        System.out.println(main.getTitle() + ": " + count + " wallpapers in 2 columns"
                + " (banner id " + MainActivity.banner_id1 + ", click time " + MainActivity.click_time + " s)");
        for (int position = 0; position < count; position++) {
            View row = item(grid, position);
            // Glide loads images asynchronously; a row still empty after about 1 s prints "no
            // image".
            Drawable image = loaded(row.findViewById(R.id.imageView));
            System.out.println("  #" + position
                    + (row.findViewById(R.id.adView).getVisibility() == View.VISIBLE ? " [banner row]" : "")
                    + (image == null ? " no image" : " image " + image.getIntrinsicWidth() + "x" + image.getIntrinsicHeight()));
        }
        // Scrolls back to the top, loading each image, so the screenshot shows the first rows
        // drawn.
        for (int position = 3; position >= 0; position--) {
            loaded(item(grid, position).findViewById(R.id.imageView));
        }

        View screen = main.getWindow().getDecorView();
        // The bitmap matches the whole decor view, including the title bar.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
    }

    /** The image that Glide has put in the view, waiting a little for it. */
    private static Drawable loaded(ImageView view) throws InterruptedException {
        // 40 rounds of 25 ms, about 1 s.
        for (int i = 0; i < 40 && view.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }
}
