package MelnoVio;

import java.util.TimerTask;

/** LoadingCanvas's tick: fills the bar one step, counts the time up and repaints. */
public class LoadingAnimation extends TimerTask {
	LoadingCanvas canvas;

	public LoadingAnimation(final LoadingCanvas canvas) {
		this.canvas = canvas;
	}

	public void run() {
		if (canvas.count < 10)
			canvas.count++;
		canvas.MainCanvasApperTime++;
		canvas.mypaint();
	}
}
