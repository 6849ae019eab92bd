/*
 * Lets the image loader use an existing GIF decoder as its own model. The fetcher hands the same
 * decoder straight back and identifies the data by the decoder's current frame index.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;

public class GifFrameModelLoader implements ModelLoader<GifDecoder, GifDecoder> {

    public static class GifFrameDataFetcher implements DataFetcher<GifDecoder> {
        public final GifDecoder decoder;

        public GifFrameDataFetcher(GifDecoder decoder) {
            this.decoder = decoder;
        }

        @Override
        public GifDecoder loadData(Priority priority) {
            return this.decoder;
        }

        @Override
        public void cleanup() {
        }

        @Override
        public String getId() {
            // The id follows the decoder as it advances, so each frame gets its own string. For
            // example, frame 3 gives "3".
            return String.valueOf(this.decoder.getCurrentFrameIndex());
        }

        @Override
        public void cancel() {
        }
    }

    /**
     * Width and height are passed along, but the fetcher that createFetcher builds ignores them.
     */
    @Override
    public DataFetcher getResourceFetcher(GifDecoder decoder, int w, int h) {
        return createFetcher(decoder, w, h);
    }

    public DataFetcher<GifDecoder> createFetcher(GifDecoder model, int width, int height) {
        return new GifFrameDataFetcher(model);
    }
}
