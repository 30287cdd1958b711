/*
 * Builds a randomized list of face commands and steps through it. Each command pairs an action
 * with a duration taken from a shuffled pool. reset builds a smile followed by two shuffled head
 * turns and makes the smile active. advance then moves the active command forward until the list
 * runs out and done is set.
 */
package co.dalvevel.izmb.ui.kyc.liveness;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * A complete command to face
 */
public final class CommandSequence {
  /**
   * Thirteen durations from 2500 to 5500 in steps of 250, shuffled before each build so commands
   * get varying times.
   */
  private final ArrayList<Long> times = new ArrayList<>(Arrays.asList(2500L, 2750L, 3000L, 3250L, 3500L, 3750L, 4000L,
      4250L, 4500L, 4750L, 5000L, 5250L, 5500L));
  private boolean done;
  private FaceCommand active;
  private ArrayList<FaceCommand> commands;
  private int activeIndex;
  private final ArrayList<FaceAction> directionTypes = new ArrayList<>(Arrays.asList(FaceAction.ROTATE_DOWN, FaceAction.ROTATE_UP, FaceAction.ROTATE_LEFT, FaceAction.ROTATE_RIGHT));
  private final ArrayList<FaceAction> expressionType = new ArrayList<>(Arrays.asList(FaceAction.EYES_CLOSE, FaceAction.SMILE));

  public CommandSequence() {
    reset();
  }

  public static void buildCommandsDefault(CommandSequence sequence, int size, int mask, Object marker) {
    if ((mask & 1) != 0) {
      // When bit 0 of mask is set, the requested size is ignored and exactly one command is built.
      size = 1;
    }

    sequence.buildCommands(size);
  }

  public final void buildCommands(int size) {
    Collections.shuffle(times);
    Collections.shuffle(directionTypes);

    for (int i = 0; i < size; ++i) {
      // Appends to the current list rather than replacing it; a size above four throws
      // IndexOutOfBoundsException because directionTypes holds only four actions.
      this.commands.add(new FaceCommand(this.directionTypes.get(i), this.times.get(i)));
    }
  }

  public final FaceCommand getActive() {
    return this.active;
  }

  public final String getActiveText() {
    return this.active.getType().getText();
  }

  public final boolean isDone() {
    return this.done;
  }

  public final void reset() {
    Collections.shuffle(times);
    Collections.shuffle(directionTypes);

    this.commands = new ArrayList<>();
    // The smile takes time index 4 while the turns take indices 0 and 1, so the three commands
    // never share a duration slot.
    this.commands.add(new FaceCommand(FaceAction.SMILE, this.times.get(4)));

    for (int i = 0; i < 2; ++i) {
      this.commands.add(new FaceCommand(this.directionTypes.get(i), this.times.get(i)));
    }

    this.activeIndex = 0;
    this.active = this.commands.get(0);
  }

  public final void advance() {
    ++this.activeIndex;
    // After the last command, activeIndex equals the size; active keeps pointing at the last
    // command and done becomes true.
    if (this.commands.size() == this.activeIndex) {
      this.done = true;
    } else {
      this.active = this.commands.get(this.activeIndex);
    }
  }
}
