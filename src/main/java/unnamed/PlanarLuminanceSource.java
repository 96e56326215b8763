package unnamed;

import com.google.zxing.LuminanceSource;

/**
 * Grayscale source built from packed RGB pixels.
 */
public final class PlanarLuminanceSource extends LuminanceSource {

	public final byte[] luminances;
	public final int left;
	public final int top;
	public final int width;
	public final int height;

	public PlanarLuminanceSource(int w, int h, int[] pixels) {
		super(w, h);
		width = w;
		height = h;

		// Create monochrome bitmapSource
		left = 0;
		top = 0;
		// pixels must hold at least width*height row-major entries, or the loop throws.
		int len = width * height;
		this.luminances = new byte[len];
		for (int i = 0; i < len; i++) {
			int pixel = pixels[i];
			int r = (pixel >> 16) & 0xff; // red
			// Shifting by 7 and masking with 0x1fe gives twice the green value, so green counts
			// double. For example, white gives (255+510+255)/4 = 255.
			int g2 = (pixel >> 7) & 0x1fe; // 2 * green
			int b = pixel & 0xff; // blue
			this.luminances[i] = (byte) ((r + g2 + b) / 4);
		}
	}

	@Override
	public byte[] getMatrix() {
		int width = this.getWidth();
		int height = this.getHeight();

		// If the caller asks for the entire underlying image, give them the
		// original data without copying.
		if (width == this.width && height == this.height) {
			return luminances;
		}

		int area = width * height;
		byte[] matrix = new byte[area];
		int inputOffset = top * this.width + left;

		// If the width matches the full width of the underlying data, perform a
		// single copy.
		if (width == this.width) {
			System.arraycopy(luminances, inputOffset, matrix, 0, area);
			return matrix;
		}

		// Otherwise copy one cropped row at a time.
		for (int y = 0; y < height; y++) {
			int outputOffset = y * width;
			System.arraycopy(luminances, inputOffset, matrix, outputOffset, width);
			inputOffset += this.width;
		}
		return matrix;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {

		if (y < 0 || y >= this.getHeight()) {
			throw new IllegalArgumentException("Requested row is outside the image: " + y);
		}

		int width = this.getWidth();
		// A null or too-short row is replaced. A longer row is reused, and only its first width
		// bytes are written.
		if (row == null || row.length < width) {
			row = new byte[width];
		}
		int offset = (y + top) * this.width + left;
		System.arraycopy(luminances, offset, row, 0, width);
		return row;
	}

}
