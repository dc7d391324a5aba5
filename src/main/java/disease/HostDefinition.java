package disease;

import cern.jet.random.AbstractContinousDistribution;

import demography.Human;
import demography.Sex;
import demography.World;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.math3.analysis.UnivariateFunction;

import util.TimeUtils;
import util.distributions.ContinuousDistributionFactory;
import util.distributions.DiscreteDistribution;
import util.distributions.DiscreteDistributionFactory;
import util.functions.FunctionFactory;

import xml.ContinuousDistribution;
import xml.ExposureAndContribution;
import xml.MMKinetics;

/**
 * Per-host-type parameters: skin mf density, snip sampling, production period and per-sex exposure
 * and contribution. Also creates the Host for each Human according to the running model.
 */
public class HostDefinition {

	/**
	 * The interval between two subsequent attempts by the parasite-agent to use
	 * a host-agent as a host.
	 */
	private double matinginterval = TimeUtils.MONTH;

	/** 
	 * lifespan of the microfilariae
	 */
	private int Tm;

	/** 
	 * the fraction of the Mf surviving
	 */
	private double fractionMfSurviving;

	private double updateinterval = TimeUtils.MONTH;

	/**
	 * Function which return sl (mf/snip) when given as argument el (worms/skin)
	 */
	private UnivariateFunction cw;

	private HostCollection hostcollection;

	/**
	 * <p>
	 * Creates and stores info regarding the worms hosted by it.
	 * </p>
	 * 
	 */
	public WormFactory wormfactory;

	/**
	 * distribution of sampling a number of snips out of a host
	 */
	private DiscreteDistribution sampledist;

	/**
	 * distribution of the relative treatment effect of a host
	 */
	private AbstractContinousDistribution vidist;
	
	/** 
	 * the productivity
	 */
	private double labda = 0.0;
	
	/** 
	 * michaelis-menten kinetics
	 */
	private AbstractContinousDistribution mf_a;
	private AbstractContinousDistribution mf_b;
	private AbstractContinousDistribution mf_c;
	private boolean useMM = false;
	
	/** 
	 * exposure indexes describe the exposure of males and females
     * 
     * an example:
     * <pre>
     *    <exposureIndex>
	 *        <noDistribution>
	 *        	<value>(1.0/6.0)</value>
	 *        </noDistribution>
	 *        </exposureIndex>
	 *        
     * </pre>    
	 */
	private final Map<Sex,AbstractContinousDistribution> exposureIndexDist;

    /** 
	 * contribution indexes describe the contribution of males and females
     * 
     * an example:
     * <pre>
     *    <contributionIndex>
	 *        <noDistribution>
	 *        	<value>1.0</value>
	 *        </noDistribution>
	 *    </contributionIndex>
     * </pre>    
	 */
	private final Map<Sex,AbstractContinousDistribution> contributionIndexDist;
	
	/**
	 * One function of age per sex. An explicit exposure or contribution function wins over the
	 * age-dependent table when both are given.
	 */
	private final Map<Sex,UnivariateFunction> ageDependentExposure;
	private final Map<Sex,UnivariateFunction> ageDependentContribution;

	public boolean hasContributionIndex(Sex sex) {
		return contributionIndexDist.get(sex) != null;
	}

	/**
	 * Draw original exposure index from distribution. 
	 */
	public double drawExposureIndex(Sex sex) {
		// The constructor fills only Sex.M and Sex.F. Any other key gives a null lookup and a
		// NullPointerException.
		return exposureIndexDist.get(sex).nextDouble();
	}

	public double drawContributionIndex(Sex sex) {
	    return contributionIndexDist.get(sex).nextDouble();
	}

    public double ageDependentExposure(Sex sex, double age) {
        return ageDependentExposure.get(sex).value(age);
    }

    public double ageDependentContribution(Sex sex, double age) {
        return ageDependentContribution.get(sex).value(age);
    }

    
    /**
	 * set the distribution for this host type
	 * @param xmlDist
	 */
	public void setXMLExposureIndexDist(Sex sex, ContinuousDistribution xmlDist) {
		// Keeps the XML source and the built distribution paired, so xmlExposureIndexDist returns
		// the source of what drawExposureIndex samples.
		xmlExposureIndexDist.put(sex, xmlDist);
		exposureIndexDist.put(sex, ContinuousDistributionFactory.createContinuousDistribution(xmlDist));
	}
	
	/**
	 * get distribution from xml
	 * @return the original xml distribution for this host type
	 */
	public ContinuousDistribution xmlExposureIndexDist(Sex sex) {
		return xmlExposureIndexDist.get(sex);
	}

	private final Map<Sex,ContinuousDistribution> xmlExposureIndexDist;

	/**
	 * Exactly one skin-density model is set up. Either cw is built, or mf_a/mf_b/mf_c are built
	 * with useMM true; the other stays null or false.
	 */
	public HostDefinition(ExposureAndContribution exposureAndContribution, xml.Worm xmlWorm, double matinginterval, double updateinterval, ContinuousDistribution vidist) {

		/*
		 * Either a functional relationship or Michaelis-Menten kinetics between
		 * the amount of MF in the skin and the worm burden.
		 */
	    if (xmlWorm.getSkinMfDensityPerWorm() != null) {
			this.cw = FunctionFactory.createFunction(xmlWorm.getSkinMfDensityPerWorm());
		} else {
			// On this branch cw stays null, so calcSl(double) cannot be used. Callers check
			// useMM() and call the static calcSl with drawA(), drawB() and drawC().
			this.parseAltSkinMfDensityPerWorm(xmlWorm.getAltSkinMfDensityPerWorm());
		}

		this.matinginterval = matinginterval;
		
		this.Tm = xmlWorm.getMfLifespan();
		
		this.updateinterval = updateinterval;

		/*
		 * skin snip variability
		 */
		this.sampledist = DiscreteDistributionFactory.createDiscreteDistribution(xmlWorm.getSkinSnipVariability());

		// create distribution of the relative treatment effect of a host
		this.vidist = ContinuousDistributionFactory.createContinuousDistribution(vidist);
		
		this.labda = xmlWorm.getAgeDependentMfProduction().getLabda();
		
		this.fractionMfSurviving = xmlWorm.getMfSurvival();
		
		// The final maps must exist before parseExposureAndContribution, which only puts into
		// them.
		xmlExposureIndexDist = new HashMap<Sex, ContinuousDistribution>();
		exposureIndexDist = new HashMap<Sex, AbstractContinousDistribution>();
		contributionIndexDist = new HashMap<Sex, AbstractContinousDistribution>();
		ageDependentExposure = new HashMap<Sex, UnivariateFunction>();
		ageDependentContribution = new HashMap<Sex, UnivariateFunction>();

		parseExposureAndContribution(exposureAndContribution);
	}
	
    /**
     *
     * @param exposureAndContribution
     */
	private void parseExposureAndContribution(ExposureAndContribution exposureAndContribution) {
	    
	    /*
	     * exposure
	     */
	    this.xmlExposureIndexDist.put(Sex.M, exposureAndContribution.getMale().getExposureIndex());
        // Built from the entry stored just above, so both maps describe the same distribution.
        this.exposureIndexDist.put(Sex.M, ContinuousDistributionFactory.createContinuousDistribution(this.xmlExposureIndexDist.get(Sex.M)));
        this.xmlExposureIndexDist.put(Sex.F, exposureAndContribution.getFemale().getExposureIndex());
        this.exposureIndexDist.put(Sex.F, ContinuousDistributionFactory.createContinuousDistribution(this.xmlExposureIndexDist.get(Sex.F)));

        /*
         * contribution
         */
        this.contributionIndexDist.put(Sex.M, ContinuousDistributionFactory.createContinuousDistribution(exposureAndContribution.getMale().getContributionIndex()));
        this.contributionIndexDist.put(Sex.F, ContinuousDistributionFactory.createContinuousDistribution(exposureAndContribution.getFemale().getContributionIndex()));

        UnivariateFunction fn = null;

        /*
         * exposure
         */
        if (exposureAndContribution.getMale().getExposureFunction() != null) {
            // An explicit exposure function takes precedence over the age-dependent table.
            fn = FunctionFactory.createFunction(exposureAndContribution.getMale().getExposureFunction());
        } else {
            fn = FunctionFactory.createFunction(exposureAndContribution.getMale().getAgeDependentExposure());
        }
        this.ageDependentExposure.put(Sex.M,fn);
        
        fn = null;
        if (exposureAndContribution.getFemale().getExposureFunction() != null) {
            fn = FunctionFactory.createFunction(exposureAndContribution.getFemale().getExposureFunction());
        } else {
            fn = FunctionFactory.createFunction(exposureAndContribution.getFemale().getAgeDependentExposure());
        }
        this.ageDependentExposure.put(Sex.F,fn);
        
        /*
         * contribution
         */
        fn = null;
        if (exposureAndContribution.getMale().getContributionFunction() != null) {
            fn = FunctionFactory.createFunction(exposureAndContribution.getMale().getContributionFunction());
        } else {
            fn = FunctionFactory.createFunction(exposureAndContribution.getMale().getAgeDependentContribution());
        }
        this.ageDependentContribution.put(Sex.M,fn);

        fn = null;
        if (exposureAndContribution.getFemale().getContributionFunction() != null) {
            fn = FunctionFactory.createFunction(exposureAndContribution.getFemale().getContributionFunction());
        } else {
            fn = FunctionFactory.createFunction(exposureAndContribution.getFemale().getAgeDependentContribution());
        }
        this.ageDependentContribution.put(Sex.F,fn);
	}

	private void parseAltSkinMfDensityPerWorm(MMKinetics alt) {
		this.mf_a = ContinuousDistributionFactory.createContinuousDistribution(alt.getA());
		this.mf_b = ContinuousDistributionFactory.createContinuousDistribution(alt.getB());
		this.mf_c = ContinuousDistributionFactory.createContinuousDistribution(alt.getC());
		this.useMM = true;
	}

	/**
	 * @param hostcollection
	 */
	public void setHostCollection(HostCollection hostcollection) {
		
		this.hostcollection = hostcollection;
	}

	/**
	 * @return the host collection
	 */
	public HostCollection getHostCollection() {
		
		return this.hostcollection;
	}
	
	public boolean useMM() {
		return this.useMM;
	}
	
	public double drawA() {
		return this.mf_a.nextDouble();
	}

	public double drawB() {
		return this.mf_b.nextDouble();
	}

	public double drawC() {
		return this.mf_c.nextDouble();
	}

	public double getLabda() {
		return this.labda;
	}
	
	/**
	 * Valid only when useMM() is false, because cw is otherwise null.
	 */
	public double calcSl(double el) {
	
		return this.cw.value(el);
	}

	/**
	 * Michaelis-Menten form with limit c*b as x grows and 0 at x = 0; a*x + b must be nonzero.
	 * Example: a=1, b=2, c=3, x=4 gives 24/6 = 4.
	 */
	public static double calcSl(double x, double a, double b, double c) {
		return (c * b * a * x)/(a * x + b);
	}
	
	/**
	 * the interval between two consecutive mating attempts
	 * @return
	 */
	public double getMatingInterval() {
		return this.matinginterval;
	}

	// GET Update interval.
	public double getUpdateInterval() {
		return this.updateinterval;
	}

	public void createNewHost(Human h) {
		switch (World.instance.getModel()) {
		case ONCHOSIM:
			// One slot per mf lifespan step, all weighted 1.0. Tm = 0 gives an empty array; a
			// negative Tm throws NegativeArraySizeException.
			final double[] transcont = new double[Tm];
			for (int i = 0; i < transcont.length; i++) {
				 transcont[i] = 1.0;
			}			
			new Host(h, this, Tm, transcont);
			break;
		case LYMFASIM:
			// Any other model creates no host at all.
			new Host(h, this, fractionMfSurviving);
			break;
		default:
			break;
		}
	}

	/**
	 * register a new wormfactory to this host definition
	 * @param wormfactory
	 */
	public void setWormfactory(WormFactory wormfactory) {
		this.wormfactory = wormfactory;
	}

	public DiscreteDistribution getSampleDist() {
	
		return this.sampledist;
	}

	public AbstractContinousDistribution getvidist() {
		
		return this.vidist;
	}

}
