/*
 * Runs equipment agents through one trip over a network as a loop of embedded process blocks. An
 * agent entering through port1 waits in startTripDelay, then need2Move either sends it straight to
 * endTripDelay or into the per-segment loop, and it finally leaves through port. Each loop pass
 * takes the next path from the agent's route lists in speedCalcTimeout, moves the agent to the
 * matching route node in move2NextNode at the computed average speed, then passes through
 * delay4Canceling to isThisLastNode, which either repeats the loop or ends the trip. Trip state
 * lives on the Equipment agent itself: route lists, routeNodeIndex, the previous, current and next
 * path features, speeds, distance and the cancel flag. The route and segment speeds come from the
 * Main agent reached through the owner, while toNode, initialSpeedDistribution and the on... hooks
 * return null or zero, or do nothing here.
 */
package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.SpeedUnits;
import com.anylogic.engine.TimeUnits;
import com.anylogic.engine.database.LoggingType;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.INode;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeRectangle;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.presentation.ViewArea;

import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class StepMoveTo extends Agent {

 /**
  * Wait that startTripDelay applies before each trip, returned as is by startTripDelayDelayTime,
  * whose block reads delay times in seconds; it defaults to 0, so with no other value the agent
  * leaves the block at the same model time it entered.
  */
 public double startTripDelaySeconds;

@AnyLogicInternalCodegenAPI
public double _startTripDelaySeconds_DefaultValue_xjal() {
return 0.0;
}
/**
 * Stores the new value, then fires the per-parameter callback with the old value, then the general
 * onChange. An equal value returns early with no callbacks; a NaN never compares equal under Java
 * rules, so setting NaN always fires them.
 */
public void set_startTripDelaySeconds(double value) {
if (value == startTripDelaySeconds)
return;
double oldValue = startTripDelaySeconds;
startTripDelaySeconds = value;
onChange_startTripDelaySeconds_xjal(oldValue);
onChange();
}
/**
 * Fires the per-parameter callback without a real change, passing the current value in the
 * oldValue slot.
 */
protected void onChange_startTripDelaySeconds(){
onChange_startTripDelaySeconds_xjal(startTripDelaySeconds);
}

@AnyLogicInternalCodegenAPI
protected void onChange_startTripDelaySeconds_xjal(double oldValue){
}

 /**
  * Wait that endTripDelay applies after a trip ends or is skipped, read in seconds through
  * endTripDelayDelayTime; it defaults to 0.
  */
 public double endTripDelaySeconds;

@AnyLogicInternalCodegenAPI
public double _endTripDelaySeconds_DefaultValue_xjal() {
return 0.0;
}
/**
 * Same early return on an equal value and the same callback order as set_startTripDelaySeconds.
 */
public void set_endTripDelaySeconds(double value) {
if (value == endTripDelaySeconds)
return;
double oldValue = endTripDelaySeconds;
endTripDelaySeconds = value;
onChange_endTripDelaySeconds_xjal(oldValue);
onChange();
}
protected void onChange_endTripDelaySeconds(){
onChange_endTripDelaySeconds_xjal(endTripDelaySeconds);
}

@AnyLogicInternalCodegenAPI
protected void onChange_endTripDelaySeconds_xjal(double oldValue){
}


  /**
  destination node of the trip
  */
  public Node toNode(){
    // Returns null here. need2MoveCondition and isThisLastNodeCondition compare against this
    // value, and startTripDelayOnEnter passes it to Main as the route target, printing a trace
    // line first when it is null.
    return null;
  }
  /**
  initial speed of a haulUnit at the start of a trip
  */
  public double initialSpeedDistribution(){
    // Called once per trip in startTripDelayOnEnter and stored in agent.initialSpeed, which the
    // start-exit trace prints with two decimals; returns 0 here.
    return 0;
  }
  /**
  when a haulUnit starts a trip (leaving a node or origin)
  */
  public void onBeforeTripStart(Agent agt){
    
  }
  /**
  when a haulUnit starts a trip (leaving a node or origin)
  */
  public void onAfterTripStart(Agent agt){
  
  }
  
   /**
  when a haulUnit starts a segment (leaving a node or origin)
  */
  public void onBeforeSegment(Equipment eq){
    
  }
/**
   when a haulUnit completes a segment (arriving at a node)
  */  
  public void onAfterSegment(Equipment eq){
    
  }
  /**
  when a haulUnit completes  a trip
  */
  public void onBeforeTripCompleted(Agent agt){
  
  }
  /**
  when a haulUnit completes  a trip
  */
  public void onTripCompleted(Agent agt){
  
  }
 @Override
    public void setParametersToDefaultValues() {
        // The superclass defaults are applied first; the two delay fields are then assigned
        // directly, so no change callbacks fire during a reset.
        super.setParametersToDefaultValues();
        startTripDelaySeconds = _startTripDelaySeconds_DefaultValue_xjal();
        endTripDelaySeconds = _endTripDelaySeconds_DefaultValue_xjal();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setParameter(String parameterName, Object value, boolean notifyChanges) {
        // Known names convert the value through Number, so any numeric box such as an Integer is
        // accepted, while a null or non-numeric value throws. With notifyChanges the setter runs
        // and its callbacks fire; otherwise the field is written silently. Both paths return true,
        // and any other name goes to the superclass.
        switch (parameterName) {
        case "startTripDelaySeconds": {
        if (notifyChanges) {
            set_startTripDelaySeconds( ((Number) value).doubleValue());
        } else 
            startTripDelaySeconds = ((Number) value).doubleValue();
            return true;
        }
        case "endTripDelaySeconds": {
        if (notifyChanges) {
            set_endTripDelaySeconds( ((Number) value).doubleValue());
        } else 
            endTripDelaySeconds = ((Number) value).doubleValue();
            return true;
        }
    }
        return super.setParameter(parameterName, value, notifyChanges);
    }
    @SuppressWarnings("unchecked")
    @Override
    public <T> T getParameter(String parameterName) {
        switch (parameterName){
           // The double is boxed as a Double, so the caller's T must be Double or a supertype, or
           // the unchecked cast fails where the result is used.
           case "startTripDelaySeconds": return  (T) ((Double)startTripDelaySeconds);
           case "endTripDelaySeconds": return  (T) ((Double)endTripDelaySeconds);
        }
        return super.getParameter(parameterName);
    }
    @Override
    public String[] getParameterNames(){
      // The array is static, so it is built on the first call from any instance and then shared by
      // all. It lists the superclass names followed by the two delay parameters.
      if (parameterNames == null) {
        List<String> list = new ArrayList<>(Arrays.asList(super.getParameterNames()));
        list.add("startTripDelaySeconds");
        list.add("endTripDelaySeconds");
        parameterNames = list.toArray(new String[list.size()]);
      }
      return parameterNames;
    }

    @AnyLogicInternalCodegenAPI
    private static String[] parameterNames;

    @AnyLogicInternalCodegenAPI
    public Map<String, IElementDescriptor> getElementDesciptors() {
      return elementDescriptors;
    }

    @AnyLogicInternalCodegenAPI
    private static Map<String, IElementDescriptor> elementDescriptors = createElementDescriptors(StepMoveTo.class);

    @AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
    public static final Scale scale = new Scale(10);
    @AnyLogicInternalCodegenAPI
    protected static final int STATECHART_COUNT = 0;
    
    /**
     * Moves the agent over the network to the route node at routeNodeIndex; an agent leaving this
     * block advances that index in move2NextNodeOnExit.
     */
    public com.anylogic.libraries.processmodeling.MoveTo<Equipment> move2NextNode;
    
    /**
     * Loop exit test after each segment: outT ends the trip in endTripDelay and outF sends the
     * agent back to speedCalcTimeout for the next segment.
     */
    public com.anylogic.libraries.processmodeling.SelectOutput<Equipment> isThisLastNode;
    
    /**
     * Entry block behind port1; its enter handler resets the trip state and requests the route
     * from Main before any movement.
     */
    public com.anylogic.libraries.processmodeling.Delay<Equipment> startTripDelay;
    
    /**
     * Final block, whose out is mapped to port; it is reached both from a finished loop and from
     * need2Move when no movement is needed.
     */
    public com.anylogic.libraries.processmodeling.Delay<Equipment> endTripDelay;
    
    /**
     * Decides once per trip, after startTripDelay, whether the segment loop runs at all.
     */
    public com.anylogic.libraries.processmodeling.SelectOutput<Equipment> need2Move;
    
    /**
     * Zero-length delay whose handlers fire the segment-start hook and fill in the path features
     * and speeds that move2NextNode reads next.
     */
    public com.anylogic.libraries.processmodeling.Delay<Equipment> speedCalcTimeout;
    
    /**
     * Zero-length delay between the move and the loop exit test, with its delay time read in
     * milliseconds.
     */
    public com.anylogic.libraries.processmodeling.Delay<Equipment> delay4Canceling;
    public Scale getScale() {
      return scale;
    }
    @Override
    public String getNameOf(Agent ao) {
      // Matches by reference identity against the seven blocks; anything else, null included, is
      // resolved by the superclass.
      if(ao == move2NextNode) return "move2NextNode";
      else if(ao == isThisLastNode) return "isThisLastNode";
      else if(ao == startTripDelay) return "startTripDelay";
      else if(ao == endTripDelay) return "endTripDelay";
      else if(ao == need2Move) return "need2Move";
      else if(ao == speedCalcTimeout) return "speedCalcTimeout";
      else if(ao == delay4Canceling) return "delay4Canceling";
      return super.getNameOf(ao);
    }
    @Override
    public AgentAnimationSettings getAnimationSettingsOf(Agent ao) {
        return super.getAnimationSettingsOf(ao);
    }
    @Override
    public String getNameOf(AgentList<?> aolist) {
        return super.getNameOf(aolist);
    }
    @Override
    public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> aolist) {
        return super.getAnimationSettingsOf(aolist);
    }
    protected com.anylogic.libraries.processmodeling.MoveTo<Equipment> instantiateMove2NextNode() {
        // Each callback of this block forwards to a private method of this agent, passing the
        // block itself as _self and the moving Equipment.
        return new com.anylogic.libraries.processmodeling.MoveTo<Equipment>(getEngine(), this, null) {
             @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = -8607887542019456106L;/**
* @return destination of this move to*/
                    @Override
                    public INode destinationNode(Equipment agent) {
                        return StepMoveTo.this.move2NextNodeDestinationNode(this, agent);
                    }

             
            /**
             * Determine whether to set the speed for agent.
             * @return whether to set the speed for agent
             */
            @Override
            public boolean setSpeed(Equipment agent) {
                return StepMoveTo.this.move2NextNodeSetSpeed(this, agent);
            }

            /**
             * Determine the speed, with which agent moves in this MoveTo block.
             * This method is only used when setSpeed is set to true.
             * @return the speed for agent
             */
            @Override
            public double speed(Equipment agent) {
                return StepMoveTo.this.move2NextNodeSpeed(this, agent);
            }

            @AnyLogicInternalCodegenAPI
            public SpeedUnits getUnitsForCodeOf_speed() {
                // Values returned by the speed callback are read as metres per second, the same
                // unit in which segAvgSpeedMPS is stored.
                return MPS;
            }

            /**
             * Specify the actions to execute, when agent exits this block.
             */
             @Override
                    public void onExit(Equipment agent) {
                        StepMoveTo.this.move2NextNodeOnExit(this, agent);
                    }

                    
        };
    }
    private void setupParametersMove2NextNode(com.anylogic.libraries.processmodeling.MoveTo<Equipment> self, TableInput ti) {
    // Every setting takes its default value, so mode, destination type, offsets, rotation and
    // speed restore behave as the block's defaults; only the callbacks above change its behaviour.
    self.mode=self._mode_DefaultValue_xjal();
    self.destinationType=self._destinationType_DefaultValue_xjal();
    self.destinationInNetwork=self._destinationInNetwork_DefaultValue_xjal();
    self.useOffsets=self._useOffsets_DefaultValue_xjal();
    self.straightMovement=self._straightMovement_DefaultValue_xjal();
    self.destinationUseRotation=self._destinationUseRotation_DefaultValue_xjal();
    self.restoreSpeedOnArrival=self._restoreSpeedOnArrival_DefaultValue_xjal();
    }
    @AnyLogicInternalCodegenAPI
    private void doBeforeCreateMove2NextNode(com.anylogic.libraries.processmodeling.MoveTo<Equipment> self, TableInput ti) {
    
    }
    
    protected com.anylogic.libraries.processmodeling.SelectOutput<Equipment> instantiateIsThisLastNode() {
        // The condition decides between outT and outF for each agent passing through.
        return new com.anylogic.libraries.processmodeling.SelectOutput<Equipment>(getEngine(), this, null) {
            @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = -8607887542019456062L;
            /**
             * Returns whether the agent is to leave through the port <b>outT</b> (true) or <b>outF</b> (false).
             */
            @Override
            public boolean condition(Equipment agent) {
                return StepMoveTo.this.isThisLastNodeCondition(this, agent);
            }
        };
    }
    private void setupParametersIsThisLastNode(com.anylogic.libraries.processmodeling.SelectOutput<Equipment> self, TableInput ti) {
    // With this flag false, condition() chooses the port directly instead of being read as a
    // probability.
    self.conditionIsProbabilistic=false;
    }
    @AnyLogicInternalCodegenAPI
    private void doBeforeCreateIsThisLastNode(com.anylogic.libraries.processmodeling.SelectOutput<Equipment> self, TableInput ti) {
    }
    protected com.anylogic.libraries.processmodeling.Delay<Equipment> instantiateStartTripDelay() {
        // Delay times returned here are read in seconds; onEnter and onExit forward to this
        // agent's trip-start handlers.
        return new com.anylogic.libraries.processmodeling.Delay<Equipment>(getEngine(), this, null) {
             @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = -8607887542019456058L;
            /**
            * @return delay time before agent exits the delay
            */
            @Override
            public double delayTime(Equipment agent) {
                return StepMoveTo.this.startTripDelayDelayTime(this, agent);
            }
            @AnyLogicInternalCodegenAPI
            public TimeUnits getUnitsForCodeOf_delayTime() {
                return SECOND;
            }

                    
            /**
             * Specify the actions to execute in the <b>OnEnter</b> block.<br>
             * @param agent
             */
            @AnyLogicInternalCodegenAPI
                public void onEnter(Equipment agent, double delayTime) {
                StepMoveTo.this.startTripDelayOnEnter(this, agent, delayTime);
                }

             
            /**
             * Specify the actions to execute in the <b>OnExit</b> block.<br>
             * @param agent
             */
            @AnyLogicInternalCodegenAPI
                public void onExit(Equipment agent) {
                StepMoveTo.this.startTripDelayOnExit(this, agent);
                }

                    
        };
    }
    private void setupParametersStartTripDelay(com.anylogic.libraries.processmodeling.Delay<Equipment> self, TableInput ti) {
    // All settings take their defaults; only delayTime and the enter and exit handlers are
    // customised.
    self.type=self._type_DefaultValue_xjal();
    self.capacity=self._capacity_DefaultValue_xjal();
    self.maximumCapacity=self._maximumCapacity_DefaultValue_xjal();
    self.entityLocation=self._entityLocation_DefaultValue_xjal();
    self.pushProtocol=self._pushProtocol_DefaultValue_xjal();
    self.restoreEntityLocationOnExit=self._restoreEntityLocationOnExit_DefaultValue_xjal();
    self.forceStatisticsCollection=self._forceStatisticsCollection_DefaultValue_xjal();
    }
    @AnyLogicInternalCodegenAPI
    private void doBeforeCreateStartTripDelay(com.anylogic.libraries.processmodeling.Delay<Equipment> self, TableInput ti) {
    
    }
    protected com.anylogic.libraries.processmodeling.Delay<Equipment> instantiateEndTripDelay() {
        // Same structure as startTripDelay, but forwards to the trip-end handlers and reads
        // endTripDelaySeconds.
        return new com.anylogic.libraries.processmodeling.Delay<Equipment>(getEngine(), this, null) {
             @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = -8607887542019456062L;
            /**
            * @return delay time before agent exits the delay
            */
            @Override
            public double delayTime(Equipment agent) {
                return StepMoveTo.this.endTripDelayDelayTime(this, agent);
            }
            @AnyLogicInternalCodegenAPI
            public TimeUnits getUnitsForCodeOf_delayTime() {
                return SECOND;
            }

                    
            /**
             * Specify the actions to execute in the <b>OnEnter</b> block.<br>
             * @param agent
             */
            @AnyLogicInternalCodegenAPI
                public void onEnter(Equipment agent, double delayTime) {
                StepMoveTo.this.endTripDelayOnEnter(this, agent, delayTime);
                }

             
            /**
             * Specify the actions to execute in the <b>OnExit</b> block.<br>
             * @param agent
             */
            @AnyLogicInternalCodegenAPI
                public void onExit(Equipment agent) {
                StepMoveTo.this.endTripDelayOnExit(this, agent);
                }

                    
        };
    }
    private void setupParametersEndTripDelay(com.anylogic.libraries.processmodeling.Delay<Equipment> self, TableInput ti) {
    self.type=self._type_DefaultValue_xjal();
    self.capacity=self._capacity_DefaultValue_xjal();
    self.maximumCapacity=self._maximumCapacity_DefaultValue_xjal();
    self.entityLocation=self._entityLocation_DefaultValue_xjal();
    self.pushProtocol=self._pushProtocol_DefaultValue_xjal();
    self.restoreEntityLocationOnExit=self._restoreEntityLocationOnExit_DefaultValue_xjal();
    self.forceStatisticsCollection=self._forceStatisticsCollection_DefaultValue_xjal();
    }
    @AnyLogicInternalCodegenAPI
    private void doBeforeCreateEndTripDelay(com.anylogic.libraries.processmodeling.Delay<Equipment> self, TableInput ti) {
    
    }
    protected com.anylogic.libraries.processmodeling.SelectOutput<Equipment> instantiateNeed2Move() {
        // Like isThisLastNode, a deterministic two-way split, forwarding to need2MoveCondition.
        return new com.anylogic.libraries.processmodeling.SelectOutput<Equipment>(getEngine(), this, null) {
            @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = -8607887542107584573L;
            /**
             * Returns whether the agent is to leave through the port <b>outT</b> (true) or <b>outF</b> (false).
             */
            @Override
            public boolean condition(Equipment agent) {
                return StepMoveTo.this.need2MoveCondition(this, agent);
            }
        };
    }
    private void setupParametersNeed2Move(com.anylogic.libraries.processmodeling.SelectOutput<Equipment> self, TableInput ti) {
    self.conditionIsProbabilistic=false;
    }
    @AnyLogicInternalCodegenAPI
    private void doBeforeCreateNeed2Move(com.anylogic.libraries.processmodeling.SelectOutput<Equipment> self, TableInput ti) {
    }
    protected com.anylogic.libraries.processmodeling.Delay<Equipment> instantiateSpeedCalcTimeout() {
        // Delay times are read in seconds; the work is hooked to onEnter and to the at-exit
        // callback rather than to onExit.
        return new com.anylogic.libraries.processmodeling.Delay<Equipment>(getEngine(), this, null) {
             @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = -8607887542090808697L;
            /**
            * @return delay time before agent exits the delay
            */
            @Override
            public double delayTime(Equipment agent) {
                return StepMoveTo.this.speedCalcTimeoutDelayTime(this, agent);
            }
            @AnyLogicInternalCodegenAPI
            public TimeUnits getUnitsForCodeOf_delayTime() {
                return SECOND;
            }

                    
            /**
             * Specify the actions to execute in the <b>OnEnter</b> block.<br>
             * @param agent
             */
            @AnyLogicInternalCodegenAPI
                public void onEnter(Equipment agent, double delayTime) {
                StepMoveTo.this.speedCalcTimeoutOnEnter(this, agent, delayTime);
                }

             
            /**
             * Specify the actions to execute in the <b>OnAtExit</b> block.<br>
             * @param agent
             */
            @AnyLogicInternalCodegenAPI
                public void onAtExit(Equipment agent) {
                StepMoveTo.this.speedCalcTimeoutOnAtExit(this, agent);
                }

                    
        };
    }
    private void setupParametersSpeedCalcTimeout(com.anylogic.libraries.processmodeling.Delay<Equipment> self, TableInput ti) {
    self.type=self._type_DefaultValue_xjal();
    self.capacity=self._capacity_DefaultValue_xjal();
    self.maximumCapacity=self._maximumCapacity_DefaultValue_xjal();
    self.entityLocation=self._entityLocation_DefaultValue_xjal();
    self.pushProtocol=self._pushProtocol_DefaultValue_xjal();
    self.restoreEntityLocationOnExit=self._restoreEntityLocationOnExit_DefaultValue_xjal();
    self.forceStatisticsCollection=self._forceStatisticsCollection_DefaultValue_xjal();
    }
    @AnyLogicInternalCodegenAPI
    private void doBeforeCreateSpeedCalcTimeout(com.anylogic.libraries.processmodeling.Delay<Equipment> self, TableInput ti) {
    
    }
    protected com.anylogic.libraries.processmodeling.Delay<Equipment> instantiateDelay4Canceling() {
        // Delay times are read in milliseconds, and no enter or exit handlers are attached.
        return new com.anylogic.libraries.processmodeling.Delay<Equipment>(getEngine(), this, null) {
             @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = -8607887540945513514L;
            /**
            * @return delay time before agent exits the delay
            */
            @Override
            public double delayTime(Equipment agent) {
                return StepMoveTo.this.delay4CancelingDelayTime(this, agent);
            }
            @AnyLogicInternalCodegenAPI
            public TimeUnits getUnitsForCodeOf_delayTime() {
                return MILLISECOND;
            }

                    
        };
    }
    private void setupParametersDelay4Canceling(com.anylogic.libraries.processmodeling.Delay<Equipment> self, TableInput ti) {
    self.type=self._type_DefaultValue_xjal();
    self.capacity=self._capacity_DefaultValue_xjal();
    self.maximumCapacity=self._maximumCapacity_DefaultValue_xjal();
    self.entityLocation=self._entityLocation_DefaultValue_xjal();
    self.pushProtocol=self._pushProtocol_DefaultValue_xjal();
    self.restoreEntityLocationOnExit=self._restoreEntityLocationOnExit_DefaultValue_xjal();
    self.forceStatisticsCollection=self._forceStatisticsCollection_DefaultValue_xjal();
    }
    @AnyLogicInternalCodegenAPI
    private void doBeforeCreateDelay4Canceling(com.anylogic.libraries.processmodeling.Delay<Equipment> self, TableInput ti) {
    
    }
    private INode move2NextNodeDestinationNode(com.anylogic.libraries.processmodeling.MoveTo<Equipment> _self, Equipment agent) {
     // The target is the nodeObject at routeNodeIndex, so that index must lie inside
     // routeNodesFeatures when the move starts. isThisLastNodeCondition takes the agent out of the
     // loop once the index reaches the list size, before this is called again.
     return agent.routeNodesFeatures.get(agent.routeNodeIndex).nodeObject;
    }
     
    private boolean move2NextNodeSetSpeed(com.anylogic.libraries.processmodeling.MoveTo<Equipment> _self, Equipment agent) {
     // Always true, so the block always applies move2NextNodeSpeed instead of leaving the agent's
     // own speed unchanged.
     return true;
    }
    private double move2NextNodeSpeed(com.anylogic.libraries.processmodeling.MoveTo<Equipment> _self, Equipment agent) {
     // Reads the average speed computed in speedCalcTimeoutOnAtExit for the segment about to be
     // travelled.
     return agent.segAvgSpeedMPS;
    }
    private void move2NextNodeOnExit(com.anylogic.libraries.processmodeling.MoveTo<Equipment> _self, Equipment agent) {
    
    {
// currentPF must still hold the segment just finished, as set in speedCalcTimeoutOnAtExit. Its
// distance is added to the trip total and its path recoloured dodger blue before it is cleared.
agent.totalTripDistance+=agent.currentPF.segmentDistance;
agent.currentPF.pathObject.setLineColor(UtilitiesColor.dodgerBlue);
agent.currentPF=null;
// The node just reached sits at the old index, so lastVisitedNode is recorded before the
// increment, and the increment makes the next pass target the following node and path. Example
// with three route nodes and two paths: at index 1 the agent moves to node 1, after exit the index
// is 2, and the next pass uses path 1 towards node 2.
agent.lastVisitedNode=agent.routeNodesFeatures.get(agent.routeNodeIndex).nodeObject;
agent.routeNodeIndex++;
// Runs after all segment state has been updated, so the hook sees the new index and
// lastVisitedNode, with currentPF already null.
onAfterSegment(agent);
}
 }
    private boolean isThisLastNodeCondition(com.anylogic.libraries.processmodeling.SelectOutput<Equipment> _self, Equipment agent) {
     // Any one of three cases ends the loop: the index has run past the last route node, the trip
     // was cancelled, or the node just reached is toNode(). Example: with three route nodes, index
     // 3 after the second segment gives 3 >= 3 and sends the agent to endTripDelay; at index 2
     // with no match and no cancel, it goes back to speedCalcTimeout.
     return agent.routeNodeIndex>=agent.routeNodesFeatures.size() || agent.tripCancelled
|| agent.lastVisitedNode==toNode();
    }
    private double startTripDelayDelayTime(com.anylogic.libraries.processmodeling.Delay<Equipment> _self, Equipment agent) {
     // The parameter is read when each agent enters, so a change affects only agents that enter
     // after it.
     return startTripDelaySeconds;
    }
    private void startTripDelayOnEnter(com.anylogic.libraries.processmodeling.Delay<Equipment> _self, Equipment agent, double delayTime) {
    
    {
    // The cancel flag and all three path features are reset at trip start, so values left over
    // from an earlier trip reach neither need2Move nor the segment loop.
    agent.tripCancelled=false;
    agent.previousPF=null;
    agent.currentPF=null;
    agent.nextPF=null;
    // Drawn before onBeforeTripStart runs, so the hook already sees this trip's initial speed.
    agent.initialSpeed=initialSpeedDistribution();
    onBeforeTripStart(agent);
    // A null destination only prints a trace line; the route request below still runs with it.
    if(toNode()==null)
    {
    traceln("NULL");
    
    }
    // Main builds the route from the last visited node to the destination after onBeforeTripStart
    // has run. main must be non-null here, which needs the owner to be a HaulUnit or LoadUnit
    // whose get_Main returns a Main.
    main.updateEqRoute(agent,agent.lastVisitedNode,toNode());
    
}
 }
    private void startTripDelayOnExit(com.anylogic.libraries.processmodeling.Delay<Equipment> _self, Equipment agent) {
    
    {
    onAfterTripStart(agent);
    // Printed only when Main's traceNodesOnPath is set; time is formatted with five decimals and
    // the initial speed with two.
    if(main.traceNodesOnPath)traceln("Time-"+String.format("%.5f", time())+"-Inital Speed-"+String.format("%.2f", agent.initialSpeed));
}
 }
    private double endTripDelayDelayTime(com.anylogic.libraries.processmodeling.Delay<Equipment> _self, Equipment agent) {
     return endTripDelaySeconds;
    }
    private void endTripDelayOnEnter(com.anylogic.libraries.processmodeling.Delay<Equipment> _self, Equipment agent, double delayTime) {
    
    {
    // Fires as the agent enters the end delay, before the endTripDelaySeconds wait.
    onBeforeTripCompleted(agent);
}
 }
    private void endTripDelayOnExit(com.anylogic.libraries.processmodeling.Delay<Equipment> _self, Equipment agent) {
    
    {
     // onTripCompleted runs while the path features still hold their last values; they are cleared
     // only after it returns, just before the agent leaves through port.
     onTripCompleted(agent);  
     agent.previousPF=null;
    agent.currentPF=null;
    agent.nextPF=null;

}
 }
    private boolean need2MoveCondition(com.anylogic.libraries.processmodeling.SelectOutput<Equipment> _self, Equipment agent) {
     // All three conditions must hold to enter the segment loop: the agent is not standing on
     // toNode(), its last visited node is not toNode(), and the trip is not cancelled. If any
     // fails, the agent goes directly to endTripDelay with no movement and none of the segment
     // hooks fire.
     return agent.getNetworkNode()!=toNode() && agent.lastVisitedNode!=toNode() && !agent.tripCancelled;
    }
    private double speedCalcTimeoutDelayTime(com.anylogic.libraries.processmodeling.Delay<Equipment> _self, Equipment agent) {
     // Zero wait: the block adds no model time and only supplies a point where onBeforeSegment and
     // the speed setup run before the move.
     return .0;
    }
    private void speedCalcTimeoutOnEnter(com.anylogic.libraries.processmodeling.Delay<Equipment> _self, Equipment agent, double delayTime) {
    
    {
    // Fires once per segment, before the path features and speeds for that segment are set.
    onBeforeSegment(agent);
    
}
 }
    private void speedCalcTimeoutOnAtExit(com.anylogic.libraries.processmodeling.Delay<Equipment> _self, Equipment agent) {
    
    {
    // routeNodeIndex must be at least 1 here, since path routeNodeIndex-1 leads to the node at
    // routeNodeIndex and an index of 0 would throw. previousPF is replaced only from index 2
    // onward; at index 1 it keeps its earlier value.
    PathFeatures pf=agent.routePathsFeatures.get(agent.routeNodeIndex-1);
    if(agent.routeNodeIndex>1)
    agent.previousPF=agent.routePathsFeatures.get(agent.routeNodeIndex-2);
    agent.currentPF=pf; 
    // nextPF is set only while routeNodeIndex is below the path count, that is while a path
    // follows the current one. Otherwise it is left as it was.
    if(agent.routeNodeIndex<agent.routePathsFeatures.size())
    agent.nextPF=agent.routePathsFeatures.get(agent.routeNodeIndex);

    // Main returns speeds for the current path in metres per second: element 0 is the segment
    // average and element 1 the exit speed, so the array must hold at least two entries.
    double[] speedsMPS= main.getSegSpeedsMPS(agent,agent.currentPF); //m/s
    agent.segAvgSpeedMPS=speedsMPS[0];
    agent.segExitSpeedMPS=speedsMPS[1];
    // Average speed converted from metres per second to kilometres per hour: 10 m/s gives 36.
    agent.currentSpeed=agent.segAvgSpeedMPS*3.6;
    // Current time plus distance over average speed, divided by 60. For example, 600 over 10 m/s
    // gives 60, so 1 is added. A zero average speed makes the quotient infinite, or NaN when the
    // distance is also zero.
    agent.pathExitTime=this.time()+pf.segmentDistance/agent.segAvgSpeedMPS/60;
    // Traces the path id and the km/h speed only when traceNodesOnPath is set on Main.
    if(main.traceNodesOnPath)traceln("Time-"+String.format("%.5f", time())+"-pathID-"+agent.currentPF.pathID+"-Speed-"+ String.format("%.2f", agent.currentSpeed));

  
}
 }
    private double delay4CancelingDelayTime(com.anylogic.libraries.processmodeling.Delay<Equipment> _self, Equipment agent) {
 // The delay is zero, so the agent reaches isThisLastNode at the same model time it left move2NextNode.
     return MILLISECOND.convertTo(.0,SECOND);
    }
    
    @AnyLogicInternalCodegenAPI
    public int getViewAreas(Map<String, ViewArea> r) {
        // A null map only counts; otherwise the origin area is added. The return is this class's
        // one area plus the superclass count.
        if(r != null) {
            r.put("_origin_VA", _origin_VA);
        }
        return 1 + super.getViewAreas(r);
    }
    public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0, 0, 1000, 800);
    @AnyLogicInternalCodegenAPI
    protected static final Font textFont = new Font("SansSerif", Font.BOLD, 26);
    
    @AnyLogicInternalCodegenAPI
    protected static final int rectangleShapeId = 1;
    
    @AnyLogicInternalCodegenAPI
    protected static final int textShapeId = 2;
    
    /**
     * Next free shape id after the rectangle and text ids.
     */
    @AnyLogicInternalCodegenAPI
    protected static final int SHAPE_NEXT_ID = 3;
    protected ShapeRectangle rectangle;
    
    protected ShapeText text;
    
    protected Level level;
    private Level[] levels;

    protected ShapeTopLevelPresentationGroup presentation;
    protected ShapeModelElementsGroup icon;
    
    @AnyLogicInternalCodegenAPI
    public boolean isPublicPresentationDefined() {
      return false;
    }
    
    @Override
    @AnyLogicInternalCodegenAPI
      public boolean isEmbeddedAgentPresentationVisible(Agent a) {
        return super.isEmbeddedAgentPresentationVisible(a);
      }
    
    @AnyLogicInternalCodegenAPI
    private void initializeLevel() {
        level.addAll(
        );
    }

    
    @Override
    @AnyLogicInternalCodegenAPI
    public boolean onShapeClick(int _shapeID, int _cursorID, double _x, double _y) {
        // Clicks on the rectangle or the text return true with no further action, so the
        // superclass handler is reached only for other shape ids.
        switch (_shapeID) {
        
        case rectangleShapeId: {
            ShapeRectangle shape = rectangle;
            return true;
        }
        
        case textShapeId: {
            ShapeText shape = text;
            return true;
        }
        }
        return super.onShapeClick(_shapeID, _cursorID, _x, _y);
    }
    
    @AnyLogicInternalCodegenAPI
    private void setRectangleDynamicParams(ShapeRectangle shape) {
        // Deep sky blue while at least one agent is in startTripDelay, speedCalcTimeout,
        // move2NextNode or endTripDelay, and dim gray otherwise; agents in need2Move,
        // delay4Canceling or isThisLastNode are not counted.
        shape.setFillColor(startTripDelay.size()+speedCalcTimeout.size()+move2NextNode.size()+endTripDelay.size()>0?UtilitiesColor.deepSkyBlue:UtilitiesColor.dimGray);
    }
    
    public Level[] getLevels() {
    return levels;
    }
    @AnyLogicInternalCodegenAPI
    private void createPersistentElementsBP0() {
        // updateDynamicProperties recolours the fill before the superclass refresh, so the new
        // colour shows in the same redraw.
        rectangle = new ShapeRectangle(SHAPE_DRAW_2D, true, 550.0, 85.0, 0.0, 0.0, null, UtilitiesColor.deepSkyBlue, 40.0, 31.0, 10.0, 1.0, LINE_STYLE_SOLID) {
            @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = -8607887542019456121L;
            
            @Override
            public void updateDynamicProperties() {
                StepMoveTo.this.setRectangleDynamicParams(this);
                super.updateDynamicProperties();
            }
            @AnyLogicInternalCodegenAPI
                public boolean onClick(double _x, double _y) {
                // Forwards to onShapeClick with this shape's id and cursor id 0.
                return StepMoveTo.this.onShapeClick(rectangleShapeId, 0, _x, _y);
                }

                    
        };
        // White "M" label drawn with textFont over the rectangle; clicks forward with the text
        // shape id.
        text = new ShapeText(SHAPE_DRAW_2D, true, 559.4, 83.6, 0.0, 0.0, UtilitiesColor.white, "M", textFont, ALIGNMENT_LEFT) {
            @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = -8607887542019456125L;

            @AnyLogicInternalCodegenAPI
                public boolean onClick(double _x, double _y) {
                return StepMoveTo.this.onShapeClick(textShapeId, 0, _x, _y);
                }

                    
        };
    }
    
    @AnyLogicInternalCodegenAPI
    private void createPersistentElementsAP0() {
    }
    
    @AnyLogicInternalCodegenAPI
    private void createPersistentElementsBS0() {
    }
    
    private void instantiatePersistentElements()
    {
        // The single level is created before the shapes, and levels holds just this one entry.
        level = new Level(this, "level", SHAPE_DRAW_2D3D, 0, true, true);
        levels = new Level[] {
            level
        };
        createPersistentElementsBP0();
    }
    @AnyLogicInternalCodegenAPI
    public ShapeTopLevelPresentationGroup getPresentationShape(){
      return presentation;
    }
    
    @AnyLogicInternalCodegenAPI
        public ShapeModelElementsGroup getModelElementsShape(){
      return icon;
    }
    
    /**
     * Exit port of the trip, mapped to endTripDelay.out in doCreate.
     */
    public com.anylogic.engine.Port<Object,Object> port = new com.anylogic.engine.Port<Object,Object>(this);
    /**
     * Entry port of the trip, mapped to startTripDelay.in in doCreate.
     */
    public com.anylogic.engine.Port<Object,Object> port1 = new com.anylogic.engine.Port<Object,Object>(this);
    
    @AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
    public transient HaulUnit haulUnit;
   
    @AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
    public transient Main main;
   
    @AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
    public transient LoadUnit loadUnit;
@Override
    @AnyLogicInternalCodegenAPI
    public String getNameOf(com.anylogic.engine.Port<?, ?> p) {
        // Port names are matched by reference; any other port is named by the superclass.
        if(p == this.port) return "port";
        else if(p == this.port1) return "port1";
        return super.getNameOf(p);
    }
    
    public StepMoveTo(Engine engine, Agent owner, AgentList<? extends StepMoveTo> ownerPopulation) {
        super(engine, owner, ownerPopulation);
// Blocks and shapes are built at construction, so they exist before doCreate configures and
// connects them.
instantiateBaseStructureThis();
    }
    @Override
    @AnyLogicInternalCodegenAPI
    public void onOwnerChanged_xjal() {
        // Recomputed whenever the owner changes, so haulUnit, loadUnit and main follow the new
        // owner.
        super.onOwnerChanged_xjal();
        setupReferences();
    }
    @Override
    @AnyLogicInternalCodegenAPI
    public void instantiateBaseStructure_xjal() {
        super.instantiateBaseStructure_xjal();
        instantiateBaseStructureThis();
    }
    @AnyLogicInternalCodegenAPI
    private void instantiateBaseStructureThis() {
        
        // Each block field is filled before the shapes and references, and doCreate later relies
        // on all seven being non-null.
        move2NextNode = instantiateMove2NextNode();
        isThisLastNode = instantiateIsThisLastNode();
        startTripDelay = instantiateStartTripDelay();
        endTripDelay = instantiateEndTripDelay();
        need2Move = instantiateNeed2Move();
        speedCalcTimeout = instantiateSpeedCalcTimeout();
        delay4Canceling = instantiateDelay4Canceling();
        instantiatePersistentElements();
        setupReferences();
    }
    
    @AnyLogicInternalCodegenAPI
    private void setupReferences() {
        
        // Each lookup reads the current owner; at least two of the three fields end up null or
        // share the same chain.
        this.haulUnit = get_HaulUnit();
        this.main = get_Main();
        this.loadUnit = get_LoadUnit();
    }
    
    public StepMoveTo() {
    }
    
    public StepMoveTo(double startTripDelaySeconds, double endTripDelaySeconds) {
        // Marks the parameters as set, then stores both delays directly without change callbacks.
        markParametersAreSet();
        this.startTripDelaySeconds=startTripDelaySeconds;
        this.endTripDelaySeconds=endTripDelaySeconds;
    }
    
    @AnyLogicInternalCodegenAPI
    private void instantiatePopulations() {
    }
    
    @Override
    @AnyLogicInternalCodegenAPI
    public void doCreate() {
        // Each block is given its parameter setup and before-create hook and is created before any
        // wiring, and the icon group uses the rectangle and text built at construction.
        super.doCreate();
    instantiatePopulations();
    setupPlainVariablesStepMoveTo();
        createPersistentElementsAP0();
        initializeLevel();
    level.initialize();
        presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0, 0.0, 0.0, 0.0, level);
    instantiatePopulations();
        icon = new ShapeModelElementsGroup(this, ((ModelElementDescriptor[])getElementProperty("lanvofen.StepMoveTo.icon", "modelElementDescriptors")), rectangle, text
    );
        icon.setIconOffsets(550.0, 80.0);
    setupParametersMove2NextNode(move2NextNode, null);
        doBeforeCreateMove2NextNode(move2NextNode, null);
        move2NextNode.createAsEmbedded();
    setupParametersIsThisLastNode(isThisLastNode, null);
        doBeforeCreateIsThisLastNode(isThisLastNode, null);
        isThisLastNode.createAsEmbedded();
    setupParametersStartTripDelay(startTripDelay, null);
        doBeforeCreateStartTripDelay(startTripDelay, null);
        startTripDelay.createAsEmbedded();
    setupParametersEndTripDelay(endTripDelay, null);
        doBeforeCreateEndTripDelay(endTripDelay, null);
        endTripDelay.createAsEmbedded();
    setupParametersNeed2Move(need2Move, null);
        doBeforeCreateNeed2Move(need2Move, null);
        need2Move.createAsEmbedded();
    setupParametersSpeedCalcTimeout(speedCalcTimeout, null);
        doBeforeCreateSpeedCalcTimeout(speedCalcTimeout, null);
        speedCalcTimeout.createAsEmbedded();
    setupParametersDelay4Canceling(delay4Canceling, null);
        doBeforeCreateDelay4Canceling(delay4Canceling, null);
        delay4Canceling.createAsEmbedded();
    // Wiring forms the trip: port1 feeds startTripDelay, which feeds need2Move. Its outT enters
    // the loop of speedCalcTimeout, move2NextNode, delay4Canceling and isThisLastNode, whose outF
    // closes the loop. isThisLastNode.outT and need2Move.outF both feed endTripDelay, which is
    // mapped to port.
    isThisLastNode.outF.connect(speedCalcTimeout.in);
        port1.map(startTripDelay.in);
        isThisLastNode.outT.connect(endTripDelay.in);
        port.map(endTripDelay.out);
        startTripDelay.out.connect(need2Move.in);
        need2Move.outF.connect(endTripDelay.in);
        need2Move.outT.connect(speedCalcTimeout.in);
        speedCalcTimeout.out.connect(move2NextNode.in);
        isThisLastNode.in.connect(delay4Canceling.out);
        delay4Canceling.in.connect(move2NextNode.out);
        
        setupInitialConditions_xjal(StepMoveTo.class);
        createPersistentElementsBS0();
    }
    @Override
    @AnyLogicInternalCodegenAPI
    public void doStart() {
    super.doStart();
        // Blocks start only after the superclass start, one after another in declaration order.
        move2NextNode.startAsEmbedded();
        isThisLastNode.startAsEmbedded();
        startTripDelay.startAsEmbedded();
        endTripDelay.startAsEmbedded();
        need2Move.startAsEmbedded();
        speedCalcTimeout.startAsEmbedded();
        delay4Canceling.startAsEmbedded();
    }
    
    @AnyLogicInternalCodegenAPI
    public void setupPlainVariables_xjal() {
        setupPlainVariablesStepMoveTo();
    }
    
    @AnyLogicInternalCodegenAPI
    private void setupPlainVariablesStepMoveTo() {
    }
    public HaulUnit get_HaulUnit(){
      // Returns the owner only when it is a HaulUnit, and null for any other owner or none.
      Agent agent = getOwner();
      if (agent instanceof HaulUnit) {
        return (HaulUnit) agent;
      }
      return null;
    }
    public LoadUnit get_LoadUnit(){
      // Returns the owner only when it is a LoadUnit, and null otherwise.
      Agent agent = getOwner();
      if (agent instanceof LoadUnit) {
        return (LoadUnit) agent;
      }
      return null;
    }
    public Main get_Main(){
      // Tries the HaulUnit owner's Main first, then the LoadUnit owner's; returns null when the
      // owner is neither or its Main is null.
      HaulUnit ownerHaulUnit = get_HaulUnit();
      if (ownerHaulUnit != null) {
        Main mainOfHaulUnit = ownerHaulUnit.get_Main();
        if (mainOfHaulUnit != null) {
          return mainOfHaulUnit;
        }
      }
      LoadUnit ownerLoadUnit = get_LoadUnit();
      if (ownerLoadUnit != null) {
        Main mainOfLoadUnit = ownerLoadUnit.get_Main();
        if (mainOfLoadUnit != null) {
          return mainOfLoadUnit;
        }
      }
      return null;
    }
    
   
    
    @AnyLogicInternalCodegenAPI
    public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(
      false,
      UtilitiesColor.black/*color*/,
      1/*lineWidth*/,
      LINE_STYLE_SOLID,
      ARROW_NONE,
      0/*arrowSize*/
    );
    /**
     * Link collection of this agent, drawn with the shared settings above: black, width 1, solid,
     * with no arrow.
     */
    public LinkToAgentCollection<Agent, Agent> connections = new LinkToAgentStandardImpl(
      this,
      _connections_commonAnimationSettings_xjal
    );
    
    public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal(){
      return connections;
    }
    @Override
    @AnyLogicInternalCodegenAPI
    public void drawLinksToAgents(boolean underAgents, LinkToAgentAnimator linkToAgentAnimator) {
        super.drawLinksToAgents(underAgents, linkToAgentAnimator);
        // Links are drawn only in the pass beneath agents, never in the pass above them.
        if (underAgents) {
      linkToAgentAnimator.drawLink(this, connections,  true, true);
        }
    }
    
    @AnyLogicInternalCodegenAPI
    private static final long serialVersionUID = -8607887542019455038L;
    
    
    @Override
    public List<Object> getEmbeddedObjects() {
      // The seven blocks are appended to the superclass list, or to a new list when the superclass
      // returns null.
      List<Object> l = super.getEmbeddedObjects();
      if(l == null) {
        l = new LinkedList<Object>();
      }
      l.add(move2NextNode);
      l.add(isThisLastNode);
      l.add(startTripDelay);
      l.add(endTripDelay);
      l.add(need2Move);
      l.add(speedCalcTimeout);
      l.add(delay4Canceling);
      return l;
    }
    
    
    @Override
    public AgentList<? extends StepMoveTo> getPopulation() {
      return super.getPopulation();
    }
    @Override
    public List<? extends StepMoveTo> agentsInRange(double radius) {
      return super.agentsInRange(radius);
    }
    
    
    /**
    * Indicates whether this agent should be logged to database.
    */
    @AnyLogicInternalCodegenAPI
    public boolean isLoggingToDB(LoggingType loggingType){
      // Returns false for every logging type, so this agent is never logged to the database.
      return false;
    }
    @Override
    @AnyLogicInternalCodegenAPI
    public void onDestroy() {
        // Ports are released first, then each block, and the superclass last.
        port.onDestroy();
        port1.onDestroy();
        move2NextNode.onDestroy();
        isThisLastNode.onDestroy();
        startTripDelay.onDestroy();
        endTripDelay.onDestroy();
        need2Move.onDestroy();
        speedCalcTimeout.onDestroy();
        delay4Canceling.onDestroy();
        super.onDestroy();
    }
    @Override
    @AnyLogicInternalCodegenAPI
    public void doFinish() {
        // The superclass finishes first, then each block in declaration order.
        super.doFinish();
        move2NextNode.doFinish();
    isThisLastNode.doFinish();
    startTripDelay.doFinish();
    endTripDelay.doFinish();
    need2Move.doFinish();
    speedCalcTimeout.doFinish();
    delay4Canceling.doFinish();
    }
}
